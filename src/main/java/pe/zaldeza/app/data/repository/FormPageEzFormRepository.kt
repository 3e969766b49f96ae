/*
 * Works out whether each page of a saved form is complete and emits all pages once as a single
 * list. For each page it loads the user's top-level answers, the page's item definitions and its
 * restrictive operations. It then runs three checks in order: required fields, card sub-forms, and
 * numeric operations. Once the page's flag turns false, the later checks stop early and it stays
 * false. Conditional requirements are resolved by following item_ifttt_id links through
 * validateIfttt.
 */
package pe.zaldeza.app.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pe.zaldeza.app.database.dao.MyFormDao
import pe.zaldeza.app.database.dao.StructureDao
import pe.zaldeza.app.domain.model.FormStructurePageEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.util.enum_.EnumFieldTypes
import pe.zaldeza.app.util.logicForms.OperationsEZForm
import pe.zaldeza.app.util.logicForms.ValidationPageEZForm

class FormPageEzFormRepository @Inject constructor(
    private val structureDao: StructureDao,
    private val myFormDao: MyFormDao
) {

    /**
     * The result is written into each page's status field and the same list is emitted, so the
     * flow yields exactly one value.
     */
    suspend fun getFormStructurePageEntity(
        myFormEntity: MyFormEntity,
        idUser: String
    ): Flow<List<FormStructurePageEntity>> = flow {
        var isCompleteFormulario: Boolean

        val formStructure = structureDao.getFormStructurePageSuspend(idUser, myFormEntity.id_formulario!!)

        formStructure.forEachIndexed { index, formStructurePageEntity ->
            isCompleteFormulario = true
            val listItemForm = myFormDao.getMyFormItemsOnlyFather(myFormEntity.id,
                formStructurePageEntity.id_formularios_paginas!!
            )
            val formItemList = structureDao.getFormStructurePageItem(idUser,
                formStructurePageEntity.id_formularios_paginas!!
            )
            val listOperations = structureDao.getFormStructurePageOperationRestrictive(idUser,
                formStructurePageEntity.id_formularios_paginas!!
            )
            for (formItemSons in formItemList) {
                val myFormItemSon = listItemForm.find { it.id_item_formulario == formItemSons.id_item_formulario }
                if (formItemSons.requerido == "1") {
                    // A required item flagged must_repeat always makes the page incomplete,
                    // whether or not it has an answer.
                    if (formItemSons.must_repeat == "1") {
                        isCompleteFormulario = false
                        break
                    } else if (!(myFormItemSon != null && (myFormItemSon.value != null && myFormItemSon.value!!.isNotEmpty()))) {
                        isCompleteFormulario = false
                        if (!formItemSons.item_ifttt_id.isNullOrEmpty()){
                            isCompleteFormulario = validateIfttt(formItemSons, formItemList, myFormItemSon, listItemForm)
                        }
                        if (!isCompleteFormulario) {
                            break
                        }
                    }
                }
            }

            // Only card items get their child answers and child definitions loaded here, and they
            // are validated against the page's operations.
            val list = listItemForm.filter { it.tipo_campo == EnumFieldTypes.ITEM_CARD.value.toString() }
            for (itemForm in list) {
                val sons = myFormDao.getArrayMyFormItemOnlySonSuspend(itemForm.id)
                itemForm.hijos = ArrayList(sons)
                val son = structureDao.getFormStructurePageItemSons(idUser, itemForm.id_item_formulario!!)
                for (it in itemForm.hijos!!) {
                    it.item = son.find { it1 -> it1.id_item_formulario == it.id_item_formulario }
                }
                // The && keeps an earlier failure from being cleared by a passing card.
                isCompleteFormulario = ValidationPageEZForm.validateSubFormItem(itemForm, ArrayList(listOperations)) && isCompleteFormulario

                if(!isCompleteFormulario) break
            }
            // Restrictive operations are only checked on pages without card items
            if (list.isEmpty()){
                for (operation in listOperations) {
                    val listNumber = arrayListOf<Float>()
                    for (item in operation.items!!) {
                        // The lookup matches top-level answers only and returns null when no
                        // answer matches or more than one does, which marks the page incomplete.
                        // An empty value counts as 0.
                        val myFormItemSon = listItemForm.singleOrNull { (it.id_item_formulario?.toInt() ?: 0) == item.toInt() && it.idFather == null}
                        if(myFormItemSon != null) listNumber.add(if (myFormItemSon.value.isNullOrEmpty()) 0f else myFormItemSon.value!!.toFloat())
                        else isCompleteFormulario = false
                    }
                    if (!isCompleteFormulario) break
                    if (listNumber.isNotEmpty()) {
                        val pass = OperationsEZForm.generateResultFromOperator(listNumber, operation)
                        // An operation passes only when no conditional message is produced.
                        isCompleteFormulario = OperationsEZForm.generateMessageConditional(pass, operation).isEmpty()
                        if (!isCompleteFormulario) break
                    }
                }
            }
            formStructure[index].let {
                it.status = isCompleteFormulario
            }
        }
        emit(formStructure)
    }

   /**
    * Example: B is required and empty, with item_ifttt_id A and ifttt "x". If A's answer is "x",
    * B's own answer decides, giving false. Otherwise the passed status, true, stands.
    */
   private fun validateIfttt(formItemSon: FormStructurePageItemEntity,
                             formItemList: List<FormStructurePageItemEntity>,
                             myFormItemSon: MyFormItemEntity?,
                             myFormItemList: List<MyFormItemEntity>,
                             status: Boolean = true): Boolean{
       val myFormItemSonIfttt = myFormItemList.find{ it.id_item_formulario == formItemSon.item_ifttt_id }
       val ifttt = formItemList.find{ it.id_item_formulario == formItemSon.item_ifttt_id }

       val statusIfttt = when{
           myFormItemSonIfttt != null && formItemSon.ifttt == myFormItemSonIfttt.value -> myFormItemSon?.value?.isNotEmpty() == true
           else -> status
       }

       // Follows the chain while the trigger item itself has a trigger, passing the current result
       // as the default. The chain ends at the first item without a trigger.
       return if (!ifttt!!.item_ifttt_id.isNullOrEmpty()) validateIfttt(ifttt, formItemList, myFormItemSonIfttt, myFormItemList, statusIfttt) else statusIfttt
    }
}
