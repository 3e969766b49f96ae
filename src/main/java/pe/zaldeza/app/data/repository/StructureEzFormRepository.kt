/*
 * Gathers the dependency data that selector and checkbox form components need, plus one stored
 * structure option, each returned as a cold single-emission Flow that runs on the IO dispatcher.
 * For a component that names a filter item, the component methods look up the father structure
 * item through StructureDao. They look for the father's answer first among the page's items and
 * then through MyFormDao. They then emit either a success with the gathered response or an error
 * carrying a localized alert. Nothing is shared between calls beyond the two injected DAOs.
 */
package pe.zaldeza.app.data.repository

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.data.entities.general.CheckBoxEntitiesResponse
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.general.SelectorEntitiesResponse
import pe.zaldeza.app.database.dao.MyFormDao
import pe.zaldeza.app.database.dao.StructureDao
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

class StructureEzFormRepository @Inject constructor(
    private val structureDao: StructureDao,
    private val myFormDao: MyFormDao
) {

    /**
     * The current entity's item and id_my_form must be non-null, because the !! operators throw
     * otherwise; a null id_formulario or item_filter_id is passed to the DAOs as an empty string.
     */
    suspend fun getEntitiesForSelectorComponent(
        currentMyFormEntity: MyFormItemEntity,
        arrayMyFormItemEntityFromPage: ArrayList<MyFormItemEntity>
    ): Flow<ResultEZForm<SelectorEntitiesResponse>> {
        return flow {
            var alertMessageRequestError = ""
            val selectorEntitiesResponse = SelectorEntitiesResponse(currentMyFormEntity = currentMyFormEntity)
            structureDao.getFormStructurePageItemFather(currentMyFormEntity.item!!.id_formulario ?: "", currentMyFormEntity.item!!.item_filter_id ?: "")?.also {
                selectorEntitiesResponse.structurePageItem = it
            }
            // Prefer the father item already on the page; otherwise load it from the database
            selectorEntitiesResponse.myFormEntityFather = arrayMyFormItemEntityFromPage.firstOrNull { it.id_item_formulario == currentMyFormEntity.item!!.item_filter_id } ?: run {
                // This database read runs only when no page item's id_item_formulario equals the
                // filter id, so answers the user has entered on the page take precedence over
                // stored ones.
                myFormDao.getMyFormItemSuspend(currentMyFormEntity.item!!.item_filter_id ?: "", currentMyFormEntity.id_my_form!!)
            }

            // Dependency checks apply only when a filter id is set; without one the flow emits
            // success even if both father lookups came back null.
            if (!currentMyFormEntity.item!!.item_filter_id.isNullOrEmpty()) {
                if (selectorEntitiesResponse.structurePageItem == null) {
                    alertMessageRequestError = ZaldeZaApplication.resourses.getString(R.string.alerta_dependencia)
                } else if (selectorEntitiesResponse.myFormEntityFather == null || selectorEntitiesResponse.myFormEntityFather!!.value.isNullOrEmpty()) {
                    alertMessageRequestError = ZaldeZaApplication.resourses.getString(R.string.alerta_seleccionar) + " ${selectorEntitiesResponse.structurePageItem!!.instrucciones}"
                }
            }

            if (alertMessageRequestError.isEmpty()) {
                emit(ResultEZForm.success(data = selectorEntitiesResponse))
            } else {
                // The alert text becomes both the body and the title, with code 400, and the body
                // is also passed as the error message.
                val errorMessage = NetworkMessage(alertMessageRequestError, 400).apply { title = alertMessageRequestError }
                emit(ResultEZForm.error(errorMessage.body, errorMessage))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Applies the same lookup and validation sequence as the selector method, but fills a
     * CheckBoxEntitiesResponse instead.
     */
    suspend fun getEntitiesForCheckboxComponent(
        currentMyFormEntity: MyFormItemEntity,
        arrayMyFormItemEntityFromPage: ArrayList<MyFormItemEntity>
    ): Flow<ResultEZForm<CheckBoxEntitiesResponse>> {
        return flow {
            var alertMessageRequestError = ""
            val checkBoxEntititesResponse = CheckBoxEntitiesResponse(currentMyFormEntity = currentMyFormEntity)
            structureDao.getFormStructurePageItemFather(currentMyFormEntity.item!!.id_formulario ?: "", currentMyFormEntity.item!!.item_filter_id ?: "")?.also {
                checkBoxEntititesResponse.structurePageItem = it
            }
            // Prefer the father item already on the page; otherwise load it from the database
            checkBoxEntititesResponse.myFormEntityFather = arrayMyFormItemEntityFromPage.firstOrNull { it.id_item_formulario == currentMyFormEntity.item!!.item_filter_id } ?: run {
                myFormDao.getMyFormItemSuspend(currentMyFormEntity.item!!.item_filter_id ?: "", currentMyFormEntity.id_my_form!!)
            }

            if (!currentMyFormEntity.item!!.item_filter_id.isNullOrEmpty()) {
                if (checkBoxEntititesResponse.structurePageItem == null) {
                    alertMessageRequestError = ZaldeZaApplication.resourses.getString(R.string.alerta_dependencia)
                } else if (checkBoxEntititesResponse.myFormEntityFather == null || checkBoxEntititesResponse.myFormEntityFather!!.value.isNullOrEmpty()) {
                    alertMessageRequestError = ZaldeZaApplication.resourses.getString(R.string.alerta_seleccionar) + " ${checkBoxEntititesResponse.structurePageItem!!.instrucciones}"
                }
            }

            if (alertMessageRequestError.isEmpty()) {
                emit(ResultEZForm.success(data = checkBoxEntititesResponse))
            } else {
                val errorMessage = NetworkMessage(alertMessageRequestError, 400).apply { title = alertMessageRequestError }
                emit(ResultEZForm.error(errorMessage.body, errorMessage))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits exactly one value, the DAO result as it is, which may be null when nothing matches the
     * user, key and item id.
     */
    suspend fun getOneFormStructurePageItemOption(idUser: String, key: String, id_item_formulario: String): Flow<FormStructurePageItemOptionEntity?> {
        return flow {
            emit(structureDao.getOneFormStructurePageItemOption(idUser, key, id_item_formulario))
        }.flowOn(Dispatchers.IO)
    }

}
