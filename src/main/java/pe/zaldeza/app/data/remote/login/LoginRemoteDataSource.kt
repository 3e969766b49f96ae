/*
 * Declares the remote operations for login and form sync: log in, list all forms, list forms to
 * update, record the last form update and fetch offline HTML. Each operation is a suspend call
 * that returns its payload wrapped in ResultEZForm.
 */
package pe.zaldeza.app.data.remote.login

import java.util.ArrayList

import pe.zaldeza.app.data.entities.forms.toUpdate.FormToUpdate
import pe.zaldeza.app.data.entities.general.GeneralResponse
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.html.HtmlOffline
import pe.zaldeza.app.domain.ro.request.LoginRequest
import pe.zaldeza.app.domain.ro.response.DataResponse
import pe.zaldeza.app.domain.ro.response.LoginResponse

interface LoginRemoteDataSource {

    suspend fun login(loginPost: LoginRequest): ResultEZForm<LoginResponse>

    suspend fun fetchAllForms(): ResultEZForm<ArrayList<DataResponse>>

    suspend fun fetchFormsToUpdate(): ResultEZForm<List<FormToUpdate>>

    suspend fun syncLastFormUpdate(): ResultEZForm<GeneralResponse>

    suspend fun fetchHtmlOffline(): ResultEZForm<ArrayList<HtmlOffline>>

}
