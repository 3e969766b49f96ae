/*
 * Declares the suspend operations behind account onboarding and sign-in, each answered as a Result
 * so callers handle data and failure through one type.
 */
package pe.zaldeza.app.rest.datasource

import pe.zaldeza.app.data.entities.login.CreateAccountPost
import pe.zaldeza.app.data.entities.login.CreateAccountResponse
import pe.zaldeza.app.data.entities.login.PlanAccount
import pe.zaldeza.app.data.entities.login.RegisterTenant
import pe.zaldeza.app.domain.ro.request.LoginRequest
import pe.zaldeza.app.domain.ro.request.UserRequest
import pe.zaldeza.app.domain.ro.response.DataResponse
import pe.zaldeza.app.domain.ro.response.ForgotPasswordResponse
import pe.zaldeza.app.domain.ro.response.LoginResponse
import pe.zaldeza.app.rest.Result

interface LoginDataSource {
    suspend fun listRegisterTenants(): Result<List<RegisterTenant>>
    suspend fun listPlans(): Result<List<PlanAccount>>
    /**
     * Account creation answers with a list of responses rather than a single one.
     */
    suspend fun createAccount(post: CreateAccountPost): Result<List<CreateAccountResponse>>
    suspend fun login(loginPost: LoginRequest): Result<LoginResponse>
    suspend fun recoveryPassword(recoveryPost: UserRequest): Result<ForgotPasswordResponse>
    /**
     * Unlike the other operations it returns no Result, so it passes neither data nor failure back
     * to the caller.
     */
    suspend fun deleteStructure()
    suspend fun fetchAllForms(): Result<ArrayList<DataResponse>>
}
