/*
 * Bridges StructureEzFormRepository flows to LiveData for a form-structure screen. Each fetch
 * method launches a coroutine in viewModelScope and collects the repository flow. It pushes
 * results into a private MutableLiveData that is exposed read-only, and sends failures to the
 * inherited _onMessageError. Calls are independent: repeated calls run concurrent collectors whose
 * latest emission is what observers see, and cancel() stops all of them.
 */
package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.data.entities.general.CheckBoxEntitiesResponse
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.general.SelectorEntitiesResponse
import pe.zaldeza.app.data.repository.StructureEzFormRepository
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.util.base.BaseViewModel

@HiltViewModel
class StructureZaldeZaViewModel @Inject constructor(
    private val repository: StructureEzFormRepository
) : BaseViewModel() {


    /**
     * Each backing field holds only the latest successful result, and a LiveData observer that
     * subscribes later still receives that last value.
     */
    private val _selectorComponentResponseObserver : MutableLiveData<SelectorEntitiesResponse> = MutableLiveData()
    val selectorEntitiesResponseObserver: LiveData<SelectorEntitiesResponse> get() = _selectorComponentResponseObserver

    private val _checkBoxComponentResponseObserver : MutableLiveData<CheckBoxEntitiesResponse> = MutableLiveData()
    val checkBoxComponentResponseObserver: LiveData<CheckBoxEntitiesResponse> get() = _checkBoxComponentResponseObserver

    private val _itemOptionStructureObserver : MutableLiveData<FormStructurePageItemOptionEntity> = MutableLiveData()
    val itemOptionStructureObserver: LiveData<FormStructurePageItemOptionEntity> get() = _itemOptionStructureObserver


    /**
     * Cancels the work in flight. viewModelScope itself stays active, so later calls on this
     * instance still run.
     */
    fun cancel() {
        viewModelScope.coroutineContext.cancelChildren()
    }


    fun getEntitiesForSelectorComponent(currentMyFormEntity : MyFormItemEntity, arrayMyFormEntityFromPage : ArrayList<MyFormItemEntity>){
        // viewModelScope dispatches on the main thread, so the direct .value assignment below
        // happens there, while postValue for errors defers delivery to a later main-thread pass.
        viewModelScope.launch {
            repository.getEntitiesForSelectorComponent(currentMyFormEntity, arrayMyFormEntityFromPage).collect {
                // Statuses other than SUCCESS and ERROR fall into the empty else branch and leave
                // both LiveData untouched.
                when(it.status){
                    ResultEZForm.Status.SUCCESS->{
                        // A SUCCESS result must carry non-null data; otherwise the !! throws,
                        // which ends this collection.
                        _selectorComponentResponseObserver.value = it.data!!
                    }
                    ResultEZForm.Status.ERROR->{
                        _onMessageError.postValue(it.error)
                    }
                    else->{}
                }
            }
        }
    }

    fun getEntitiesForCheckboxComponent(currentMyFormEntity : MyFormItemEntity, arrayMyFormEntityFromPage : ArrayList<MyFormItemEntity>){
        viewModelScope.launch {
            // Mirrors the selector path but writes to the checkbox LiveData, with the same status
            // handling and the same non-null data rule.
            repository.getEntitiesForCheckboxComponent(currentMyFormEntity, arrayMyFormEntityFromPage).collect {
                when(it.status){
                    ResultEZForm.Status.SUCCESS->{
                        _checkBoxComponentResponseObserver.value = it.data!!
                    }
                    ResultEZForm.Status.ERROR->{
                        _onMessageError.postValue(it.error)
                    }
                    else->{}
                }
            }
        }
    }

    fun getOneFormStructurePageItemOption(idUser: String, key: String, id_item_formulario: String){
        viewModelScope.launch {
            repository.getOneFormStructurePageItemOption(idUser, key, id_item_formulario).collect {
                // This flow emits the entity or null rather than a status wrapper. A non-null item
                // replaces the observed option, and null becomes a not-found message with code 400
                // and an empty third argument.
                it?.let {
                    _itemOptionStructureObserver.value = it
                }?: run{
                    _onMessageError.postValue(NetworkMessage(
                        ZaldeZaApplication.resourses.getString(R.string.general_value_not_found), 400, ""))
                }
            }
        }
    }




}
