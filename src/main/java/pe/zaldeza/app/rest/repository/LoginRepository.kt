/*
 * Wraps the remote API client for login, password recovery, tenant, plan and account calls, and
 * keeps a local Room copy of the user and the form structures. Login and form fetching also write
 * side effects; the remaining calls return safeApiCall's result unchanged. A successful login
 * stores the user id and token in AppPreferences. fetchAllForms reads that stored USER_ID, so its
 * rows are stamped with the user of the most recent successful login. It then flattens the nested
 * form response into one list per table and swaps the stored structure in a single transaction.
 */
package pe.zaldeza.app.rest.repository

import androidx.room.withTransaction
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pe.zaldeza.app.data.entities.login.CreateAccountPost
import pe.zaldeza.app.data.entities.login.CreateAccountResponse
import pe.zaldeza.app.data.entities.login.PlanAccount
import pe.zaldeza.app.data.entities.login.RegisterTenant
import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.domain.model.AreaEntity
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.FormStructureEntity
import pe.zaldeza.app.domain.model.FormStructurePageEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.FormStructurePageOperationEntity
import pe.zaldeza.app.domain.model.TenantEntity
import pe.zaldeza.app.domain.ro.request.LoginRequest
import pe.zaldeza.app.domain.ro.request.UserRequest
import pe.zaldeza.app.domain.ro.response.DataResponse
import pe.zaldeza.app.domain.ro.response.ForgotPasswordResponse
import pe.zaldeza.app.domain.ro.response.LoginResponse
import pe.zaldeza.app.rest.ApiFactory
import pe.zaldeza.app.rest.ApiService
import pe.zaldeza.app.rest.BaseRepository
import pe.zaldeza.app.rest.Result
import pe.zaldeza.app.rest.datasource.LoginDataSource
import pe.zaldeza.app.util.AppPreferences

class LoginRepository(private val database: ZaldeZaDatabase) : BaseRepository(), LoginDataSource {
    /**
     * The client is built once per repository instance, and the !! makes construction throw if
     * ApiFactory.build() returns null.
     */
    private var client: ApiService = ApiFactory.build()!!

    override suspend fun login(loginPost: LoginRequest): Result<LoginResponse> =
        withContext(Dispatchers.Default) {
            // Only client.login is inside safeApiCall. The preference and database writes below
            // run outside it, so an exception there reaches the caller instead of becoming an
            // error Result.
            safeApiCall { client.login(loginPost) }
                .let {
                    if (it is Result.Success) {
                        val data = it.data
                        // The !! on user throws a NullPointerException when a successful response
                        // carries no user. Nothing has been written at that point.
                        AppPreferences.USER_ID = data.user!!.id_usuario
                        AppPreferences.USER_TOKEN = data.access_token
                        AppPreferences.TYPE_TOKEN = data.token_type
                        // The user row is inserted only when none exists for this id, so a user
                        // already stored keeps its saved fields after a later login.
                        if (database.userDao().getUser(data.user!!.id_usuario!!) == null) {
                            database.userDao().insertUser(data.user!!)
                        }
                    }
                    it
                }
        }

    /**
     * Unlike login, this stays on the caller's dispatcher and writes nothing locally.
     */
    override suspend fun recoveryPassword(recoveryPost: UserRequest): Result<ForgotPasswordResponse> {
        return safeApiCall {
            client.recoveryPassword(recoveryPost)
        }
    }

    override suspend fun fetchAllForms(): Result<ArrayList<DataResponse>> {
        return withContext(Dispatchers.Default) {
            val result = safeApiCall {
                client.fetchAllForms()
            }
            // On an error result, no parsing or deletion happens and the previously stored
            // structure stays as it was.
            if (result is Result.Success) {
                val listForms = result.data
                // The user id is read once, so every entity from this fetch gets the same idUser
                // even if preferences change during parsing.
                val userId = AppPreferences.USER_ID

                // Parse all data
                val tenantEntitys = arrayListOf<TenantEntity>()
                val formEntitys = arrayListOf<FormEntity>()
                val formStructureEntitys = arrayListOf<FormStructureEntity>()
                val areaEntitys = arrayListOf<AreaEntity>()
                val formStructurePageEntitys = arrayListOf<FormStructurePageEntity>()
                val formStructurePageItemEntitys = arrayListOf<FormStructurePageItemEntity>()
                val formStructurePageItemOptionEntitys =
                    arrayListOf<FormStructurePageItemOptionEntity>()
                val formStructurePageOperationEntities =
                    arrayListOf<FormStructurePageOperationEntity>()

                // The first tenant, as JSON, becomes the selected company; an empty list keeps it.
                listForms.firstOrNull()?.let { AppPreferences.companySelected = Gson().toJson(it.tenant) }

                // Each response entry must have a non-null tenant and forms, and each form a
                // non-null structure with paginas. Any of these missing throws at its !!, before
                // the transaction, leaving stored data untouched.
                for (x in listForms) {
                    //TENANT
                    x.tenant?.apply {
                        this.idUser = userId
                    }
                    tenantEntitys.add(x.tenant!!)
                    //FORM
                    x.forms!!.let {
                        for (f in it) {
                            f.idUser = userId
                            formEntitys.add(f)
                            //FORM STRUCTURE
                            f.structure?.apply {
                                this.idUser = userId
                            }
                            // The ?.apply skips a null structure, but this !! then throws on the
                            // same null.
                            formStructureEntitys.add(f.structure!!)
                            //AREA STRUCTURE
                            f.structure?.area?.apply {
                                // The area is tied to its form by copying the structure's
                                // id_formulario into it. A form without an area adds no area row.
                                this.id_formulario = f.structure?.id_formulario
                                this.idUser = userId
                            }
                            f.structure?.area?.let { area ->
                                areaEntitys.add(area)
                            }

                            //STRUCTURE PAGE
                            f.structure!!.paginas!!.let { page ->
                                for (p in page) {
                                    p.idUser = userId
                                    // Pages, operations and items get only idUser set here; any
                                    // link to their parent keeps whatever the response supplied.
                                    formStructurePageEntitys.add(p)
                                    //STRUCTURE PAGE OPERATION
                                    p.operaciones!!.let { operations ->
                                        for (operation in operations) {
                                            operation.idUser = userId
                                            formStructurePageOperationEntities.add(
                                                operation
                                            )
                                        }
                                    }
                                    //ITEM STRUCTURE PAGE
                                    p.items!!.let { items ->
                                        for (item in items) {
                                            // Top-level items require non-null opciones and hijos
                                            // lists. Sub-items below only need their opciones to
                                            // be checked, and may have none.
                                            item.idUser = userId
                                            formStructurePageItemEntitys.add(item)
                                            //OPTION STRUCTURE PAGE
                                            item.opciones!!.let { options ->
                                                for (option in options) {
                                                    option.idUser = userId
                                                    // Each option is tied to its parent item by copying
                                                    // that item's id_formulario_item value.
                                                    option.id_item_formulario =
                                                        item.id_item_formulario
                                                    formStructurePageItemOptionEntitys.add(option)
                                                }
                                            }

                                            //SUB ITEM STRUCTURE PAGE
                                            item.hijos!!.let { sub_items ->
                                                for (sub_item in sub_items) {
                                                    // Sub-items go into the same item list as top-level
                                                    // items, so both levels land in one table. For
                                                    // example, a page with 2 items holding 3 hijos each
                                                    // yields 8 item rows. A sub-item's own hijos are not
                                                    // walked.
                                                    sub_item.idUser = userId
                                                    //add sub item in item list
                                                    formStructurePageItemEntitys.add(sub_item)
                                                    //Check if this sub item have options
                                                    sub_item.opciones?.let { sub_item_options ->
                                                        for (sub_item_option in sub_item_options) {
                                                            sub_item_option.idUser = userId
                                                            sub_item_option.id_item_formulario =
                                                                sub_item.id_item_formulario
                                                            formStructurePageItemOptionEntitys.add(
                                                                sub_item_option
                                                            )
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }

                                }
                            }

                        }
                    }

                }

                // Insert all data
                database.withTransaction {
                    // The delete and all inserts run in one transaction, so stored structure is
                    // replaced rather than merged, or kept when a write fails; the order follows
                    // the nesting of the response, tenant down to option.
                    database.structureDao().deleteTables()
                    // Each insert takes a whole list. An empty response therefore deletes
                    // everything and inserts empty lists.
                    database.structureDao().insertTenant(tenantEntitys)
                    database.structureDao().insertForm(formEntitys)
                    database.structureDao().insertFormStructure(formStructureEntitys)
                    database.structureDao().insertArea(areaEntitys)
                    database.structureDao().insertFormStructurePage(formStructurePageEntitys)
                    database.structureDao()
                        .insertFormStructurePageOperation(formStructurePageOperationEntities)
                    database.structureDao().insertFormStructurePageItem(formStructurePageItemEntitys)
                    database.structureDao()
                        .insertFormStructurePageItemOption(formStructurePageItemOptionEntitys)
                }
            }
            // The same Result is returned. Its DataResponse objects now carry the idUser and
            // parent ids set above, because they were mutated in place.
            result
        }

    }

    /**
     * Runs outside any transaction and without the dispatcher switch fetchAllForms uses.
     */
    override suspend fun deleteStructure() {
        // Same clear as fetchAllForms makes, without any fetch.
        database.structureDao().deleteTables()
    }

    /**
     * Pass-through; the caller receives safeApiCall's success or error as is.
     */
    override suspend fun listRegisterTenants(): Result<List<RegisterTenant>> {
        return safeApiCall {
            client.listRegisterTenants()
        }
    }

    override suspend fun listPlans(): Result<List<PlanAccount>>{
        return safeApiCall {
            client.listAllPlans()
        }
    }

    /**
     * The response is a list of CreateAccountResponse rather than a single object, and nothing
     * from it is stored locally.
     */
    override suspend fun createAccount(post: CreateAccountPost): Result<List<CreateAccountResponse>>{
        return safeApiCall {
            client.createAccount(post)
        }
    }
}
