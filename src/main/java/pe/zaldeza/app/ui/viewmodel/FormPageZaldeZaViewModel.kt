package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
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
     * Cancels viewModelScope for good: coroutines launched by later calls are cancelled at once,
     * so this view model delivers nothing more.
     */
    fun cancel() {
        viewModelScope.cancel()
    }

    /**
     * Each call starts a new collector; earlier ones keep running, so the last emission from any
     * of them wins.
     */
    fun doGetFormStructurePageEntity(myFormEntity: MyFormEntity, idUser: String) {
        viewModelScope.launch {
            repository.getFormStructurePageEntity(myFormEntity, idUser).collect{
                _formsPage.value = it
            }
        }
    }

}
