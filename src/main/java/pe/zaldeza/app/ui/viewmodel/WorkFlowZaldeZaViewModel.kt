/*
 * Loads shared workflow forms, the items of one workflow form and form structures from the
 * injected repository, and publishes each result through its own read-only LiveData. Each fetch
 * launches a coroutine in viewModelScope that collects a repository flow. The two status-wrapped
 * fetches also drive the loading flag and error message inherited from BaseViewModel. cancel stops
 * every collector started here.
 */
package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.repository.WorkFlowEzFormRepository
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.workflow.SharedForm
import pe.zaldeza.app.domain.model.workflow.formshared.ItemsFormWorkFlowResponse
import pe.zaldeza.app.util.AppPreferences
import pe.zaldeza.app.util.base.BaseViewModel

@HiltViewModel
class WorkFlowZaldeZaViewModel @Inject constructor(
    private val repository: WorkFlowEzFormRepository
) : BaseViewModel() {

    /**
     * Holds only the shared forms whose company tenant matches the tenant stored in
     * AppPreferences.
     */
    private val _formsSharedWorkFlow = MutableLiveData<List<SharedForm>>()
    val formsSharedWorkFlow: LiveData<List<SharedForm>> = _formsSharedWorkFlow

    /**
     * Holds the latest response for the uuid last requested.
     */
    private val _itemsFormWorkFlow = MutableLiveData<ItemsFormWorkFlowResponse>()
    val itemsFormWorkFlow: LiveData<ItemsFormWorkFlowResponse> = _itemsFormWorkFlow

    /**
     * Replaced as a whole on every list the structure flow emits.
     */
    private val _formsStructure = MutableLiveData<List<FormEntity>>()
    val formsStructure: LiveData<List<FormEntity>> = _formsStructure


    /**
     * Cancels the fetches in flight. viewModelScope itself stays active, so later fetches on
     * this instance still run.
     */
    fun cancel() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Arguments go to the repository unchanged and in this order. Each call starts a new
     * collector, so two calls in a row both write to the same LiveData.
     */
    fun doFetchFormShared(
        period: String, state: String, id_formulario: String, user: String, outstanding: String
    ) {

        viewModelScope.launch {
            repository.fetchFormShared(
                period,
                state,
                id_formulario,
                user,
                outstanding
            ).collect { form: ResultEZForm<List<SharedForm>> ->
                when (form.status) {
                    // Clears the loading flag, then filters before publishing. For example, if
                    // three forms arrive and two carry the stored tenant id, observers receive a
                    // list of two.
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoading.postValue(false)
                        // Keep only the forms that belong to the current company
                        val data = form.data!!.filter { it.empresa.id_tenant == AppPreferences.getCompany.id_tenant!! }
                        _formsSharedWorkFlow.value = data
                    }

                    // Stops the loading indicator and forwards the repository's error to the
                    // message observers.
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoading.postValue(false)
                        _onMessageError.postValue(form.error)
                    }

                    // Only LOADING turns the indicator on; any other status leaves it as it is.
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoading.postValue(true)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Follows the same status handling as the shared-form fetch, but publishes the response
     * without filtering.
     */
    fun doFetchItemsFormWorkFlow(uuid: String) {
        viewModelScope.launch {
            repository.fetchItemsFormWorkFlow(uuid).collect { form: ResultEZForm<ItemsFormWorkFlowResponse> ->
                when (form.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoading.postValue(false)
                        _itemsFormWorkFlow.value = form.data!!
                    }

                    ResultEZForm.Status.ERROR -> {
                        _isViewLoading.postValue(false)
                        _onMessageError.postValue(form.error)
                    }

                    ResultEZForm.Status.LOADING -> {
                        _isViewLoading.postValue(true)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * This flow emits plain lists with no status, so it never changes the loading flag or the
     * error message.
     */
    fun doFetchStructureForms(idUser: String, id_tenant: String) {
        viewModelScope.launch {
            repository.fetchStructureForms(idUser, id_tenant)
                .collect { forms: List<FormEntity> ->
                    _formsStructure.value = forms
                }
        }
    }

}
