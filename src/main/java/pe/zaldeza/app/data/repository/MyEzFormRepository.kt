/*
 * Builds the data for one form page from the local DAOs and saves edits to cards and their child
 * items. fetchItemMyFormEntity reads the page's operations and structure items, inserts a blank
 * saved row for any structure item that has none, and then loads the saved top-level items. It
 * then attaches child items, header descriptions and IFTTT visibility to those items and emits
 * loading, then success with a MyFormParametry. The card methods write an entity and its hijos
 * through myFormDao, and insertCard links each child to its father before saving it. All flows run
 * on Dispatchers.IO, and the PDF downloads emit loading and then the remote data source's result.
 */
package pe.zaldeza.app.data.repository

import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pe.zaldeza.app.data.entities.forms.MyFormParametry
import pe.zaldeza.app.data.entities.forms.MyFormParametryBuilder
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.remote.MyEzFormRemoteDataSource
import pe.zaldeza.app.database.dao.MyFormDao
import pe.zaldeza.app.database.dao.StructureDao
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageOperationEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.domain.model.wrapper.FormStructurePageItemEntityWrapper
import pe.zaldeza.app.domain.model.wrapper.MyFormItemEntityWrapper
import pe.zaldeza.app.util.AppPreferences
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.enum_.EnumFieldTypes

/**
 * Structure rows (structureDao) describe which fields a page has. Saved rows (myFormDao) hold the
 * values entered for one form identified by idMyForm.
 */
class MyEzFormRepository @Inject constructor(private val myFormDao: MyFormDao,
                                             private val structureDao: StructureDao,
                                             private val remoteDataSource: MyEzFormRemoteDataSource) {


    /**
     * Emits exactly two values, loading and then success. A DAO exception thrown during collection
     * ends the flow with no success value.
     */
    suspend fun fetchItemMyFormEntity(idPagina: String,idMyForm:String, idUser:String) =
            flow {
                emit(ResultEZForm.loading())
                val arrayFormStructurepageItem = arrayListOf<FormStructurePageItemEntity>()
                val arrayMyFormItemEntity = arrayListOf<MyFormItemEntity>()
                // Reassigned rather than appended to, so it ends up holding only the sons of the
                // last repeating structure item found.
                var arrayFormItemSonList = arrayListOf<FormStructurePageItemEntity>()


                //FETCH THE STRUCTURE OPERATIONS OF THE PAGE
                val arrayStructureOperation = structureDao.getFormStructurePageOperation(idUser, idPagina) as ArrayList<FormStructurePageOperationEntity>


                //FETCH THIS get all items and sub items of pag
                val arrayRowStructurePage = structureDao.getFormStructurePageItemWithSonsWrapper(idUser, idPagina) as ArrayList<FormStructurePageItemEntityWrapper>
                // The mapping mutates each wrapper's structure entity, setting its hijos and
                // opciones, and keeps that same instance.
                arrayFormStructurepageItem.addAll(mapToFormStructurePageItemEntityList(arrayRowStructurePage))


                //VALIDATE IF EXISTS IFTTT AND FIRST TIME INSERT
                var hasIFTTT = false
                // Set by the last row whose must_repeat is "1". For rows A("0"), B("1"), C("1"),
                // the add target and son list come from C.
                var isAddNewItem = false
                var idItemFormularioAdd: String? = ""


                // The missing rows must be inserted before the read at
                // getMyFormItemsOnlyFatherWrapper, so that first-time items appear in the result.
                for (row in arrayFormStructurepageItem) {
                    //VALIDATE IF IS FIRST INSERT
                    val dataMyForm = myFormDao.getMyFormItems(idMyForm, row.id_pagina!!, row.id_item_formulario).firstOrNull()
                    if (dataMyForm == null) {
                        // New row with a random UUID, no father, an empty value and the enabled
                        // workflow state.
                        myFormDao.insertMyFormItem(MyFormItemEntity(
                                UUID.randomUUID().toString(), null, idMyForm,
                                row.id_pagina, row.id_item_formulario, row.tipo_campo,0,"", Constants.EnumWorkFlowState.WORKFLOW_STATUS_ENABLE.value))
                    }

                    //VALIDATE IF CAN ADD NEW ITEM AND GET ITS SONS

                    if (row.must_repeat == "1") {
                        isAddNewItem = true
                        idItemFormularioAdd = row.id_item_formulario
                        val arrayRowSon = structureDao.getFormStructurePageItemForSonsWrapper(idUser, row.id_pagina
                                ?: "", row.id_item_formulario ?: "") as ArrayList<FormStructurePageItemEntityWrapper>
                        arrayFormItemSonList =
                                ArrayList(mapToFormStructurePageItemEntityList(arrayRowSon))
                    }
                }

                // Read after the inserts above. The result includes the rows just created for this
                // page.
                val arrayFormItemDataMyForm = myFormDao.getMyFormItemsOnlyFatherWrapper(idMyForm, idPagina)
                arrayMyFormItemEntity.addAll(mapToMyFormEntityList(arrayFormItemDataMyForm))

                //Complete the sub form item, match the structure for change to repeat, delete,...
                for (subForm in arrayMyFormItemEntity) {
                    // Cleared for every item so that pages without a repeating item show no header
                    // description.
                    subForm.valueDescription = ""
                    // Children, operations and the header text are only attached when the page has
                    // a repeating structure item.
                    if (isAddNewItem) {
                        subForm.arrayStructureSubFormOperation = arrayStructureOperation
                        subForm.hijos = fetchMyFormItemEntitySons(subForm)
                        subForm.valueDescription = getValuesDescriptionForHeader(subForm.hijos ?: emptyList())
                    }
                        //Evaluate if comparison by ifttt
                        if (!subForm.item!!.ifttt.isNullOrEmpty()) {
                            val matchIFTTT = arrayMyFormItemEntity.firstOrNull { it.id_item_formulario == subForm.item!!.item_ifttt_id }
                            subForm.hide = true
                            if (matchIFTTT != null && matchIFTTT.value == subForm.item!!.ifttt)
                                subForm.hide = false
                            hasIFTTT = true

                    }

                }


                //WE VALIDATE IF IS SUM OR COUNT TYPE TO PUT THE HEADER OF ID_COLUMN BASE
                val isSubFormPageContainBody = arrayFormStructurepageItem.firstOrNull()?.let {
                    (!(it.item_count_label.isNullOrEmpty() &&
                            it.item_sum_label.isNullOrEmpty() &&
                            it.item_average_label.isNullOrEmpty()))
                } ?: false

                // The header flag reflects only the first structure item: it is true if that item
                // has any non-empty count, sum or average label, and false when the page has no
                // structure items.
                val headerParams = MyFormParametry()
                val myFormParametry = MyFormParametryBuilder(headerParams)
                        .setArrayStructureOperation(arrayStructureOperation)
                        .hasIFTTT(hasIFTTT)
                        .isAddNewItem(isAddNewItem)
                        .setIdItemFormularioAdd(idItemFormularioAdd ?: "")
                        .setArrayFormStructurepageItem(arrayFormStructurepageItem)
                        .setFormItemSonList(arrayFormItemSonList)
                        .setArrayMyFormItemEntity(arrayMyFormItemEntity)
                        .isSubFormPageContainHeader(isSubFormPageContainBody)
                        .build()

                // Sent once, after all database reads and inserts have finished.
                emit(ResultEZForm.success(myFormParametry))

            }.flowOn(Dispatchers.IO)

    /**
     * Joins the non-empty valueDescription of children whose item has usar_lista "1". For example,
     * descriptions "Rojo", "" and "Azul" give "Rojo, Azul", and the result is "" when none match.
     */
    private fun getValuesDescriptionForHeader(arrayMyFormItem: List<MyFormItemEntity>) : String {
        val arrayDescription = arrayListOf<String>()
        arrayMyFormItem.map {itemMyForm ->
            if(itemMyForm.item?.usar_lista == "1"){
                val valueDescription = itemMyForm.valueDescription
                if(!valueDescription.isNullOrEmpty())
                    arrayDescription.add(valueDescription)
            }
        }

        return arrayDescription.joinToString(", " )
    }

    private fun mapToMyFormEntityList(wrapperList:List<MyFormItemEntityWrapper>): List<MyFormItemEntity>{
        return wrapperList.map { mapToMyFormEntity(it) }
    }

    /**
     * Returns the wrapper's own entity instance after setting its item and copying the wrapper
     * options onto that item.
     */
    private fun mapToMyFormEntity(wrapper: MyFormItemEntityWrapper):MyFormItemEntity {
        return wrapper.myFormItemEntity.apply {
            item = wrapper.structurePageItem
            item?.opciones = wrapper.options
        }
    }

    private fun mapToFormStructurePageItemEntityList(wrapperList:List<FormStructurePageItemEntityWrapper>) : List<FormStructurePageItemEntity>{
        return wrapperList.map { mapToFormStructurePageItemEntity(it) }
    }

    /**
     * hijos gets a new ArrayList copy of the sons, so later changes to it do not alter the wrapper
     * list.
     */
    private fun mapToFormStructurePageItemEntity(wrapper: FormStructurePageItemEntityWrapper):FormStructurePageItemEntity {
        return wrapper.formStructurePageItem.apply {
            hijos = ArrayList(wrapper.sons)
            opciones = wrapper.options
        }
    }


    /**
    Obtener los sub Hijos
     */
    private fun fetchMyFormItemEntitySons(itemMyFormFather: MyFormItemEntity): ArrayList<MyFormItemEntity> {
        //First Match the subItems and then the dataItems
        val arrayRowSonStructurePage = structureDao.getFormStructurePageItemSonsWrapper(AppPreferences.USER_ID!!, itemMyFormFather.id_item_formulario!!) as ArrayList<FormStructurePageItemEntityWrapper>

        // Filled in the order of the son structure rows, one entry per structure son.
        val arrayMyFormItem = arrayListOf<MyFormItemEntity>()

        arrayRowSonStructurePage.toMutableList().map {
            // Looks up the saved child by the father's id and the son's structure item id.
            val myFormItemOnlySon = myFormDao.getMyFormItemOnlySon(itemMyFormFather.id, it.formStructurePageItem.id_item_formulario)

            // A missing child is only built in memory here, not inserted. insertCard is what saves
            // it, together with its father.
            if (myFormItemOnlySon == null) {
                val myFormItem = MyFormItemEntity(
                        UUID.randomUUID().toString(), null,
                        itemMyFormFather.id_my_form,
                        itemMyFormFather.id_pagina,
                        it.formStructurePageItem.id_item_formulario,
                        it.formStructurePageItem.tipo_campo, 0,
                        value = "", estado = Constants.EnumWorkFlowState.WORKFLOW_STATUS_ENABLE.value, item = it.formStructurePageItem)

                // The new child already carries its structure item, but that item's opciones are
                // not set from the wrapper, unlike the existing-child branch.
                arrayMyFormItem.add(myFormItem)
            } else {
                // An existing child gets its structure item and options attached, so the caller
                // sees it the same way as a new one.
                myFormItemOnlySon.apply {
                    item = it.formStructurePageItem
                    item?.opciones = it.options
                }
                arrayMyFormItem.add(myFormItemOnlySon)
            }
        }
        return  arrayMyFormItem
    }


    /**
     * Inserts the father first, then each child after setting its idFather to the father's id. It
     * emits one fixed message.
     */
    suspend fun insertCard(myFormItemEntity: MyFormItemEntity) =
            flow {
                myFormDao.insertMyFormItemSuspend(myFormItemEntity)
                myFormItemEntity.hijos?.map { card ->
                    card.idFather = myFormItemEntity.id
                    myFormDao.insertMyFormItemSuspend(card)
                }
                emit("Card Inserted Success")
            }.flowOn(Dispatchers.IO)


    suspend fun updateAllCards(arrayMyFormCard: ArrayList<MyFormItemEntity>) =
            flow {
                // Only entries with a non-null value and the enabled state are saved. The others
                // are left untouched in the database.
                val arrayMyFormSelected = arrayMyFormCard.filter {
                    it.value != null && it.estado == Constants.EnumWorkFlowState.WORKFLOW_STATUS_ENABLE.value
                }
                var pos = 0
                // Renumbers the ITEM_CARD entries from zero in list order. For [card, text, card],
                // the cards get positions 0 and 1 and the text entry keeps its position.
                arrayMyFormSelected.filter { it.tipo_campo == EnumFieldTypes.ITEM_CARD.value.toString() }
                        .map {
                            it.position = pos
                            pos += 1
                        }
                arrayMyFormSelected.map { updateCardWithSon(it) }

                emit("All Card Update Success")
            }.flowOn(Dispatchers.IO)


    /**
     * Updates the entity itself for every type. Only ITEM_CARD entries also update their children,
     * and a card whose hijos is null throws.
     */
    private suspend fun updateCardWithSon(myFormItemEntity: MyFormItemEntity) {
        //Update New Information
        myFormDao.updatetMyFormItemSuspend(myFormItemEntity)

        if (myFormItemEntity.tipo_campo != EnumFieldTypes.ITEM_CARD.value.toString())
            return

        //Get Update All Information Sons Added
        val arrayMyFormItem = myFormItemEntity.hijos!!.toList()
        myFormDao.updatetArrayMyFormItemSuspend(arrayMyFormItem)
    }


    suspend fun updateSonCards(itemEntityFather: MyFormItemEntity,
                               arrayMyFormItem: ArrayList<MyFormItemEntity>) =
            flow {
                // Children are updated before their father. Both updates use the suspend DAO calls
                // on the IO dispatcher.
                myFormDao.updatetArrayMyFormItemSuspend(arrayMyFormItem.toList())
                myFormDao.updatetMyFormItemSuspend(itemEntityFather)

                emit("Array Card Som Update Success")

            }.flowOn(Dispatchers.IO)


    suspend fun deleteCard(myFormItemEntity: MyFormItemEntity) =
            flow {
                // Deletes the row, then calls deleteMyFormItemSon with its id to remove the rows
                // stored under it.
                myFormDao.deleteMyFormItem(myFormItemEntity)
                myFormDao.deleteMyFormItemSon(myFormItemEntity.id)

                emit("Card Deleted Success")
            }.flowOn(Dispatchers.IO)


    /**
     * Emits loading, then whatever the remote data source returns for this url.
     */
    suspend fun downloadPDf(url:String) = flow {
        emit(ResultEZForm.loading())
        emit(remoteDataSource.downloadPDf(url))
    }.flowOn(Dispatchers.IO)

    /**
     * Same sequence as downloadPDf, but uses the data source's downloadOldPDF call.
     */
    suspend fun downloadOldPDF(url:String) = flow {
        emit(ResultEZForm.loading())
        emit(remoteDataSource.downloadOldPDF(url))
    }.flowOn(Dispatchers.IO)

}
