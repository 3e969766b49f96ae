/*
 * Exposes, through LiveData, the form structure pages that the repository emits for a given form
 * and user. Each call to doGetFormStructurePageEntity launches a coroutine in viewModelScope,
 * which collects the repository flow and writes each emitted list straight into formsPage. The
 * cancel method stops those collections.
 */
package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import pe.zaldeza.app.data.repository.FormPageEzFormRepository
import pe.zaldeza.app.domain.model.FormStructurePageEntity
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.util.base.BaseViewModel

@HiltViewModel
class FormPageZaldeZaViewModel @Inject constructor(private val repository: FormPageEzFormRepository) : BaseViewModel() {

    private val _formsPage: MutableLiveData<List<FormStructurePageEntity>> = MutableLiveData()
    val formsPage: LiveData<List<FormStructurePageEntity>> = _formsPage

    /**
     * Cancels the work in flight. viewModelScope itself stays active, so later calls on this
     * instance still run.
     */
    fun cancel() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Each call starts a new collection without stopping earlier ones, so repeated calls run side
     * by side until cancel is called, and each emitted list replaces the current value.
     */
    fun doGetFormStructurePageEntity(myFormEntity: MyFormEntity, idUser: String) {
        viewModelScope.launch {
            repository.getFormStructurePageEntity(myFormEntity, idUser).collect{
                _formsPage.value = it
            }
        }
    }

}
