/*
 * Implements LoginRemoteDataSource on top of Retrofit. Each method builds an ApiService proxy with
 * retrofit.create and wraps one endpoint call in a lambda. It passes that lambda, a Spanish error
 * message and the same Retrofit instance to the inherited getResponse. The methods share no
 * mutable state, and no call order between them is required. Each interface method maps to exactly
 * one ApiService endpoint.
 */
package pe.zaldeza.app.data.remote.login

import java.util.ArrayList

import javax.inject.Inject

import pe.zaldeza.app.data.entities.forms.toUpdate.FormToUpdate
import pe.zaldeza.app.data.entities.general.GeneralResponse
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.html.HtmlOffline
import pe.zaldeza.app.data.remote.BaseDataSource
import pe.zaldeza.app.domain.ro.request.LoginRequest
import pe.zaldeza.app.domain.ro.response.DataResponse
import pe.zaldeza.app.domain.ro.response.LoginResponse
import pe.zaldeza.app.rest.ApiService

import retrofit2.Retrofit

class LoginRemoteDataSourceImpl @Inject constructor(
    private val retrofit: Retrofit
) : BaseDataSource(), LoginRemoteDataSource {


    override suspend fun login(loginPost: LoginRequest): ResultEZForm<LoginResponse> {
        // A new proxy is created on every call and not kept in a field, and the login request is
        // forwarded unchanged.
        val service = retrofit.create(ApiService::class.java)
        return getResponse(request = {
            service.login(loginPost)
        }, errorMessage = "Error Login", retrofit = retrofit)
    }

    override suspend fun fetchAllForms(): ResultEZForm<ArrayList<DataResponse>> {
        val service = retrofit.create(ApiService::class.java)
        return getResponse(request = {
            service.fetchAllForms()
        }, errorMessage = "Error listando los formularios", retrofit = retrofit)
    }

    override suspend fun fetchFormsToUpdate(): ResultEZForm<List<FormToUpdate>> {
        val service = retrofit.create(ApiService::class.java)
        return getResponse(
            request = {
                service.fetchFormsToUpdate()
            },
            errorMessage = "Error obteniendo los últimos form del usuario",
            retrofit = retrofit
        )
    }

    /**
     * Takes nothing from the caller, and the result is a GeneralResponse rather than form data.
     */
    override suspend fun syncLastFormUpdate(): ResultEZForm<GeneralResponse> {
        val service = retrofit.create(ApiService::class.java)
        return getResponse(request = {
            service.syncLastFormUpdate()
        }, errorMessage = "Error actualizando la fecha de la última actualización.", retrofit = retrofit)
    }

    /**
     * Calls the endpoint named fetchHTMLOffline, whose capitalisation differs from this method's
     * name.
     */
    override suspend fun fetchHtmlOffline(): ResultEZForm<ArrayList<HtmlOffline>> {
        val service = retrofit.create(ApiService::class.java)
        return getResponse(request = {
            service.fetchHTMLOffline()
        }, errorMessage = "Error listando HTML", retrofit = retrofit)
    }
}
