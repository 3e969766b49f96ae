/*
 * Wraps the login, form-sync and notification calls as flows that run on Dispatchers.IO; most of
 * them emit a loading result first, then call the remote source, store what came back in Room, and
 * finally emit the remote result. Login writes the user id and token into AppPreferences.
 * fetchAllForms later reads that user id to stamp every structure row it stores, so login has to
 * succeed before forms are fetched. fetchAllForms flattens the nested form tree into one list per
 * table and then replaces the stored structure. The migration and cleanup methods work only on
 * local tables.
 */
package pe.zaldeza.app.data.repository

import androidx.room.withTransaction

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.data.entities.general.GeneralResponse
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.general.ResultEZForm.Status
import pe.zaldeza.app.data.entities.html.HtmlOffline
import pe.zaldeza.app.data.remote.login.LoginRemoteDataSourceImpl
import pe.zaldeza.app.data.remote.notification.NotificationRemoteDataSourceImpl
import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.database.dao.MyFormDao
import pe.zaldeza.app.database.dao.StructureDao
import pe.zaldeza.app.database.dao.UserDao
import pe.zaldeza.app.domain.model.AreaEntity
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.FormStructureEntity
import pe.zaldeza.app.domain.model.FormStructurePageEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.FormStructurePageOperationEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.domain.model.TenantEntity
import pe.zaldeza.app.domain.ro.request.LoginRequest
import pe.zaldeza.app.domain.ro.response.DataResponse
import pe.zaldeza.app.domain.ro.response.LoginResponse
import pe.zaldeza.app.util.AppPreferences

/**
 * All collaborators come through the injected constructor. Structure writes go through both the
 * structureDao field and database.structureDao().
 */
class LoginEzFormRepository @Inject constructor(
    private val loginRemoteDataSource: LoginRemoteDataSourceImpl,
    private val notificationRemoteDataSource: NotificationRemoteDataSourceImpl,
    private val myFormDao: MyFormDao,
    private val userDao: UserDao,
    private val structureDao: StructureDao,
    private val database: ZaldeZaDatabase,
) {
    /**
     * On SUCCESS with non-null data, the user id, access token and token type are stored in
     * AppPreferences, and the user row is inserted only if it is missing. Any other status skips
     * all writes. Whatever the status, the remote result is emitted unchanged.
     */
    suspend fun login(loginPost: LoginRequest): Flow<ResultEZForm<LoginResponse>> {
        return flow {
            emit(ResultEZForm.loading())
            val result = loginRemoteDataSource.login(loginPost)
            if (result.status == Status.SUCCESS) {
                result.data?.let { loginResponse ->
                    AppPreferences.USER_ID = loginResponse.user!!.id_usuario
                    AppPreferences.USER_TOKEN = loginResponse.access_token
                    AppPreferences.TYPE_TOKEN = loginResponse.token_type

                    // If a row for this id already exists, it is left as it is; the newer user
                    // data from this response is not written over it.
                    if (userDao.getUser(loginResponse.user!!.id_usuario!!) == null) {
                        userDao.insertUser(loginResponse.user!!)
                    }
                }
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Flattens the tenant → forms → structure → area/pages → operations/items → options/children
     * tree into per-table lists, setting idUser on each element. It then swaps the stored
     * structure for these lists. If data is null or the status is not SUCCESS, nothing is stored.
     */
    suspend fun fetchAllForms(): Flow<ResultEZForm<ArrayList<DataResponse>>> {
        return flow {
            emit(ResultEZForm.loading())
            val result = loginRemoteDataSource.fetchAllForms()

            result.data?.let { dataResponses ->
                if (result.status == Status.SUCCESS) {
                    // Read once, so every row from this response gets the same owner, whatever
                    // value AppPreferences holds at this moment.
                    val userId = AppPreferences.USER_ID
                    // The old structure is deleted inside the transaction below, together with
                    // the inserts.

                    val tenantList = ArrayList<TenantEntity>()
                    val formList = ArrayList<FormEntity>()
                    val formStructureList = ArrayList<FormStructureEntity>()
                    val areaList = ArrayList<AreaEntity>()
                    val pageList = ArrayList<FormStructurePageEntity>()
                    val itemList = ArrayList<FormStructurePageItemEntity>()
                    val optionList = ArrayList<FormStructurePageItemOptionEntity>()
                    val operationList = ArrayList<FormStructurePageOperationEntity>()

                    // An empty successful response keeps the selected company and stores no
                    // structure.
                    dataResponses.firstOrNull()?.let { AppPreferences.companySelected = Gson().toJson(it.tenant) }
                    // Every nested collection except the area and the children's options is
                    // dereferenced with !!. A null anywhere there throws before the transaction
                    // starts, so the stored structure stays untouched. Example: one tenant with
                    // one form, whose page has two items, where the first item has two options and
                    // one child with one option. This gives 1 tenant, 1 form, 1 page, 3 item rows
                    // and 3 option rows.
                    for (dataResponse in dataResponses) {
                        dataResponse.tenant!!.idUser = userId
                        tenantList.add(dataResponse.tenant!!)
                        for (formResponse in dataResponse.forms!!) {
                            formResponse.idUser = userId
                            formList.add(formResponse)
                            formResponse.structure!!.idUser = userId
                            formStructureList.add(formResponse.structure!!)
                            if (formResponse.structure!!.area != null) {
                                // The area is stored with the form id copied from its structure,
                                // which ties the area to its form.
                                formResponse.structure!!.area!!.id_formulario = formResponse.structure!!.id_formulario
                                formResponse.structure!!.area!!.idUser = userId
                                areaList.add(formResponse.structure!!.area!!)
                            }
                            for (page in formResponse.structure!!.paginas!!) {
                                page.idUser = userId
                                pageList.add(page)
                                for (operation in page.operaciones!!) {
                                    operation.idUser = userId
                                    operationList.add(operation)
                                }
                                for (item in page.items!!) {
                                    item.idUser = userId
                                    itemList.add(item)
                                    for (option in item.opciones!!) {
                                        option.idUser = userId
                                        // Each option stores the id of the item that holds it, so
                                        // options can be joined back to their item once the tree
                                        // has been flattened.
                                        option.id_item_formulario = item.id_item_formulario
                                        optionList.add(option)
                                    }
                                    // Child items go into the same itemList as top-level items.
                                    // Only one level of hijos is walked, and a child's own hijos
                                    // are not read.
                                    for (children in item.hijos!!) {
                                        children.idUser = userId
                                        itemList.add(children)
                                        if (children.opciones != null) {
                                            for (option in children.opciones!!) {
                                                option.idUser = userId
                                                option.id_item_formulario = children.id_item_formulario
                                                optionList.add(option)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The delete and inserts commit together or not at all, and run parent to
                    // child: tenants, forms, structures, areas, pages, items, operations, options.
                    database.withTransaction {
                        structureDao.deleteTables()
                        database.structureDao().insertTenant(tenantList)
                        database.structureDao().insertForm(formList)
                        database.structureDao().insertFormStructure(formStructureList)
                        database.structureDao().insertArea(areaList)
                        database.structureDao().insertFormStructurePage(pageList)
                        database.structureDao().insertFormStructurePageItem(itemList)
                        database.structureDao().insertFormStructurePageOperation(operationList)
                        database.structureDao().insertFormStructurePageItemOption(optionList)
                    }

                }
            }
            // Emitted after the transaction commits. An exception thrown inside the transaction
            // propagates through the flow, so this line is not reached.
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike fetchAllForms, the owner id comes from the caller and is stored as given, even if it
     * is null.
     */
    suspend fun fetchHtmlOffline(idUser: String?): Flow<ResultEZForm<ArrayList<HtmlOffline>>> {
        return flow {
            emit(ResultEZForm.loading())
            val result = loginRemoteDataSource.fetchHtmlOffline()
            if (result.status == Status.SUCCESS) {
                result.data?.let { listHtmlOffline ->
                    for (htmlOffline in listHtmlOffline) {
                        htmlOffline.idUser = idUser
                    }
                    // The old entries are deleted before the insert, so the stored HTML matches
                    // the latest response. A successful empty list therefore clears the table.
                    structureDao.deleteHTMLOffline()
                    structureDao.insertHtmlOffline(listHtmlOffline)
                }
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    // Moves cards stored as JSON in an item's value into child items of that item
    suspend fun migrateCardToTheNewWay(): Flow<ResultEZForm<String>> {
        return flow {
            emit(ResultEZForm.loading())
            // Each row returned here holds a JSON array of MyFormItemEntity in its value field,
            // which Gson parses into the card list.
            val listWithCard = myFormDao.getMyFormItemOnlyOldCards()
            for (myFormEntity in listWithCard) {
                val listCards: ArrayList<MyFormItemEntity> = Gson().fromJson(myFormEntity.value!!, object : TypeToken<ArrayList<MyFormItemEntity?>?>() {}.type)
                // The value is cleared and the parent row saved before the cards are inserted, so
                // the row no longer carries the JSON copy of the cards.
                myFormEntity.value = ""
                myFormDao.updatetMyFormItem(myFormEntity)
                for (myFormItemEntity in listCards) {
                    // Each card becomes a child item by pointing idFather at the row it came from.
                    myFormItemEntity.idFather = myFormEntity.id
                    myFormDao.insertMyFormItemSuspend(myFormItemEntity)
                }
            }
            // Success is emitted once the loop ends, even if no rows matched. A parse or database
            // exception escapes the flow instead.
            emit(ResultEZForm.success("Migration completed"))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Only reads and reports the stored structure count; it writes nothing and emits no loading
     * state.
     */
    suspend fun jokerMigration(): Flow<String> {
        return flow {
            emit("Migration joker completed, count:  " + structureDao.getCountStructure())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The delete calls run one after another outside any transaction, and the same fixed message
     * is emitted after them. No loading state is emitted first.
     */
    suspend fun cleanStructure(): Flow<String> {
        return flow {
            database.structureDao().deleteTenant()
            database.structureDao().deleteForm()
            database.structureDao().deleteArea()
            database.structureDao().deleteFormStructure()
            database.structureDao().deleteFormStructurePage()
            database.structureDao().deleteFormStructurePageItem()
            database.structureDao().deleteFormStructurePageItemOption()

            emit("Structure Cleaned")
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The key goes straight to the remote source, and its result is emitted unchanged, with
     * nothing stored locally.
     */
    suspend fun updateTokenNotification(key: String): Flow<ResultEZForm<GeneralResponse>> {
        return flow {
            emit(ResultEZForm.loading())
            val result = notificationRemoteDataSource.updateTokenNotification(key)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The result status is not checked: null or empty data becomes an error built from the
     * no-update string with code 400. Otherwise each title becomes a bullet line; for example,
     * titles A and B give "- A\n- B".
     */
    suspend fun fetchFormsToUpdate(): Flow<ResultEZForm<String>> {
        return flow {
            emit(ResultEZForm.loading())
            val result = loginRemoteDataSource.fetchFormsToUpdate()
            if (result.data == null || result.data!!.isEmpty()) {
                val networkMessage = NetworkMessage(ZaldeZaApplication.resourses.getString(R.string.notification_no_update), 400,  "")
                emit(ResultEZForm.error("",networkMessage))
            } else {
                val cardTitles = ArrayList<String>()
                result.data?.forEach {
                    cardTitles.add("- ${it.titulo}")
                }
                emit(ResultEZForm.success(cardTitles.joinToString("\n")))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Passes the remote result through unchanged, with no local writes.
     */
    suspend fun syncLastFormUpdate(): Flow<ResultEZForm<GeneralResponse>> {
        return flow {
            emit(ResultEZForm.loading())
            val result = loginRemoteDataSource.syncLastFormUpdate()
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

}
