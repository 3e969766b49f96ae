/*
 * Fetches workflow data from the remote API: shared forms filtered by five strings, and the items
 * of one workflow form by uuid. Each method builds an ApiService proxy from the injected Retrofit
 * and passes the endpoint call to the inherited getResponse as a lambda, together with a Spanish
 * error message, which yields a ResultEZForm.
 */
package pe.zaldeza.app.data.remote

import javax.inject.Inject

import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.domain.model.workflow.SharedForm
import pe.zaldeza.app.domain.model.workflow.formshared.ItemsFormWorkFlowResponse
import pe.zaldeza.app.rest.ApiService

import retrofit2.Retrofit

class WorkFlowRemoteDataSource @Inject constructor(private val retrofit: Retrofit) : BaseDataSource() {

    /**
     * The five filter strings go to the endpoint unchanged and in this order, with no checks or
     * defaults applied here.
     */
    suspend fun fetchFormShared(
        period: String,
        state: String,
        id_formulario: String,
        user: String,
        outstanding: String
    ): ResultEZForm<List<SharedForm>> {

        val service = retrofit.create(ApiService::class.java)
        // The call is wrapped in a lambda instead of being run here, so getResponse decides when
        // it runs.
        return getResponse(request = {
            service.fetchFormShared(period, state, id_formulario, user, outstanding)
        }, errorMessage = "Error listar formularios compartidos", retrofit = retrofit)
    }

    suspend fun fetchItemsFormWorkFlow(uuid: String): ResultEZForm<ItemsFormWorkFlowResponse> {
        val service = retrofit.create(ApiService::class.java)
        return getResponse(request = {
            service.fetchItemsFormWorkFlow(uuid)
        }, errorMessage = "Error al obtener los elementos del formulario.", retrofit = retrofit)
    }
}
