/*
 * Loads tenants, a form's page count and form templates through StructureDbRepository, which wraps
 * the database's structure DAO. Each loader launches a coroutine in viewModelScope and posts its
 * result to a private MediatorLiveData, which observers read through a read-only LiveData. These
 * values stay unset until the matching loader is called. Form and option lookups instead hand back
 * the repository's LiveData directly.
 */
package pe.zaldeza.app.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.TenantEntity

class StructureDbViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = StructureDbRepository(
        ZaldeZaDatabase.getDatabase(application).structureDao()
    )

    private val _companies = MediatorLiveData<List<TenantEntity>>()
    val companies: LiveData<List<TenantEntity>> = _companies

    /**
     * The returned Job lets a caller wait for or cancel the load. It is cancelled on its own when
     * the ViewModel is cleared.
     */
    fun getCompaniesSuspend(): Job =
        viewModelScope.launch {
            _companies.postValue(repository.getTenantSuspend())
        }


    private val _countFormStructurePage = MediatorLiveData<Int>()
    val countFormStructurePage: LiveData<Int> = _countFormStructurePage

    fun getFormStructurePageCount(id_formulario: String): Job =
        viewModelScope.launch {
            // Each call overwrites the previous count, so with overlapping calls observers keep
            // whichever count is posted last.
            _countFormStructurePage.postValue(repository.getFormStructurePageCount(id_formulario))
        }

    private val _listFormsTemplate = MediatorLiveData<List<FormEntity>>()
    val listFormTemplate: LiveData<List<FormEntity>> = _listFormsTemplate

    // Loads the forms and fills in each one's structure and that structure's area before publishing.
    fun getListTemplateSuspend(idUser: String, id_tenant: String): Job =
        viewModelScope.launch {
            val list = repository.getFormsSuspend(idUser, id_tenant)
            // Each form makes two repository calls one after another, so the list is published
            // only after every form has been filled in.
            list.forEach {
                // id_formulario must be non-null. A form with no stored structure keeps a null
                // structure, and no area is set for it.
                it.structure = repository.getFormStructureSuspend(
                    idUser,
                    it.id_formulario!!
                )
                it.structure?.area = repository.getAreaSuspend(idUser, it.id_formulario!!)
            }
            _listFormsTemplate.postValue(list)
        }

    /**
     * Nothing is cached here, so each call passes on whatever LiveData the repository returns.
     */
    fun getFormLiveData(id_formulario: String): LiveData<FormEntity> = repository.getFormLiveData(id_formulario)

    fun getFormStructurePageItemOptionLiveData(id_item_formulario: String): LiveData<List<FormStructurePageItemOptionEntity>> = repository.getFormStructurePageItemOptionLiveData(id_item_formulario)

}
