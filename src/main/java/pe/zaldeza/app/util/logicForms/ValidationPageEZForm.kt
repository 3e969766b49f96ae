/*
 * Decides whether a set of form items passes a page's checks, using one shared enabled flag across
 * two passes. The first pass looks at required items whose value is blank. The second collects
 * numeric values for each operation whose restrictivo is "1" and passes them to OperationsEZForm,
 * counting any non-empty conditional message as a failure. A false from the first pass is kept,
 * because the second pass stops on entry whenever enabled is already false. One overload reads the
 * items from a parent's hijos, and the other takes the list directly.
 */
package pe.zaldeza.app.util.logicForms

import pe.zaldeza.app.domain.model.FormStructurePageOperationEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

object ValidationPageEZForm {
    // region SUBFORM VALIDATION

    fun validateSubFormItem(
        myFormItemFather: MyFormItemEntity,
        arrayStructureOperation: ArrayList<FormStructurePageOperationEntity> = arrayListOf()
    ):Boolean{
        var enabled = true
        // hijos must be non-null, or the !! throws NullPointerException. In the filter below,
        // item!! is evaluated only for blank values, because && short-circuits.
        var arrayMyFormEntity = myFormItemFather.hijos!!
        // CAMPOS REQUERIDOS SIN VALOR
        val myFormEntityMandatory: List<MyFormItemEntity> = arrayMyFormEntity.filter { myFormEntity ->
            myFormEntity.value.isNullOrBlank() && myFormEntity.item!!.requerido == "1"
        }

        if (myFormEntityMandatory.isNotEmpty()) {
            // A labelled run lets return@breaking leave the forEach early, so it acts as a break.
            run breaking@{
                myFormEntityMandatory.forEach { myFormEntity ->
                    val item = myFormEntity.item!!
                    // A required blank item with no item_ifttt_id fails the page at once.
                    if (item.item_ifttt_id.isNullOrEmpty()) {
                        enabled = false
                        return@breaking
                    }
                    // Otherwise the item is tied to the sibling whose id_item_formulario equals
                    // item_ifttt_id. If that sibling's value equals the item's ifttt, enabled
                    // becomes false and the loop stops; if not, enabled stays true and the next
                    // required item is checked. Example: item_ifttt_id "7", ifttt "SI" and sibling
                    // 7 holding "SI" give false.
                    val statusField = arrayMyFormEntity.any {
                        item.item_ifttt_id == it.id_item_formulario && item.ifttt == it.value
                    }
                    enabled = !statusField
                    if (!enabled) return@breaking
                }
            }
        }


        // OBTENER LOS FORM STRUCTURE OPERATION
        val validateOperation = arrayStructureOperation.filter { formStructureOperation ->
            formStructureOperation.restrictivo == "1"
        }
        // With no restrictive operations, the result of the required-field pass is final.
        if (validateOperation.isEmpty()) {
            return enabled
        }
        run breakOperation@{

                validateOperation.forEach { formStructureOperation ->
                    val arrayValuesFilter: ArrayList<Float> = arrayListOf()
                    // Each listed id is matched with singleOrNull, so an id with no matching item,
                    // or with more than one, counts as missing and sets enabled to false. A null
                    // id_item_formulario compares as 0.
                    formStructureOperation.items!!.forEach { item_id ->

                        val itemFilter = arrayMyFormEntity.singleOrNull { formEntity ->
                            (formEntity.id_item_formulario?.toInt() ?: 0) == item_id.toInt()
                        }

                        if (itemFilter != null){
                            // A null or empty value counts as 0. Anything else goes through
                            // toFloat, which throws NumberFormatException on non-numeric text.
                            // Example: ids [3, 5] holding "2" and "" give [2.0, 0.0].
                            val valueOperation:Float = if (itemFilter.value.isNullOrEmpty()){
                                0f
                            }else{
                                itemFilter.value!!.toFloat()
                            }
                            arrayValuesFilter.add(valueOperation)
                        }else{
                            enabled = false
                        }
                    }
                    // All ids are scanned before this check, so one missing id ends the pass with
                    // false. The check also returns at once when the required pass already failed.
                    if (!enabled) return@breakOperation

                    // 2.- EJECUTAR LA LOGICA
                    if (arrayValuesFilter.isNotEmpty()) {
                        // The value list is empty only when the operation lists no items, and such
                        // an operation is skipped.
                        val resultOperation = OperationsEZForm.generateResultFromOperator(
                            listValue = arrayValuesFilter,
                            operationEntity = formStructureOperation
                        )

                        // 3.- GENERAR EL MENSAJE SI ES QUE APLICA
                        val message = OperationsEZForm.generateMessageConditional(
                            valueFromOperation = resultOperation,
                            operationEntity = formStructureOperation,
                        )

                        // The operation passes only when generateMessageConditional returns an
                        // empty message; the first non-empty message stops the loop with false.
                        enabled = message.isEmpty()
                        if (!enabled) return@breakOperation
                    }
                }
            }
        return enabled
    }

    /**
     * Runs the same checks as the overload above, but on a caller-supplied list instead of hijos.
     */
    fun validateSubFormItem(
        arrayMyFormEntity: List<MyFormItemEntity>,
        arrayStructureOperation: ArrayList<FormStructurePageOperationEntity> = arrayListOf()
    ):Boolean{
        var enabled = true
        // OBTENER LOS FORM STRUCTURE OPERATION
        val validateOperation = arrayStructureOperation.filter { formStructureOperation ->
            formStructureOperation.restrictivo == "1"
        }

        // CAMPOS REQUERIDOS SIN VALOR
        val myFormEntityMandatory: List<MyFormItemEntity> = arrayMyFormEntity.filter { myFormEntity ->
            myFormEntity.value.isNullOrBlank() && myFormEntity.item!!.requerido == "1"
        }

        if (myFormEntityMandatory.isNotEmpty()) {
            run breaking@{
                myFormEntityMandatory.forEach { myFormEntity ->
                    val item = myFormEntity.item!!
                    if (item.item_ifttt_id.isNullOrEmpty()) {
                            enabled = false
                            return@breaking
                    }
                    val statusField = arrayMyFormEntity.any {
                        item.item_ifttt_id == it.id_item_formulario && item.ifttt == it.value
                        }
                    enabled = !statusField
                    if (!enabled) return@breaking
                }
            }
        }

        if (validateOperation.isEmpty()) {
            return enabled
        }
        // The operation pass runs once per item in the list. After a failure, each later
        // repetition returns at the check below because enabled is already false, so the outcome
        // matches a single pass. With an empty list, no operation is evaluated and true is
        // returned.
        arrayMyFormEntity.forEach { myFormEntity ->
            run breakOperation@{
                validateOperation.forEach { formStructureOperation ->
                    val arrayValuesFilter: ArrayList<Float> = arrayListOf()
                    formStructureOperation.items!!.forEach { item_id ->

                        val itemFilter = arrayMyFormEntity.singleOrNull { formEntity ->
                            (formEntity.id_item_formulario?.toInt() ?: 0) == item_id.toInt()
                        }

                        if (itemFilter != null){
                            val valueOperation:Float = if (itemFilter.value.isNullOrEmpty()){
                                0f
                            }else{
                                itemFilter.value!!.toFloat()
                            }
                            arrayValuesFilter.add(valueOperation)
                        }else{
                            enabled = false
                        }
                    }
                    if (!enabled) return@breakOperation

                    // 2.- EJECUTAR LA LOGICA
                    if (arrayValuesFilter.isNotEmpty()) {
                        val resultOperation = OperationsEZForm.generateResultFromOperator(
                            listValue = arrayValuesFilter,
                            operationEntity = formStructureOperation
                        )

                        // 3.- GENERAR EL MENSAJE SI ES QUE APLICA
                        val message = OperationsEZForm.generateMessageConditional(
                            valueFromOperation = resultOperation,
                            operationEntity = formStructureOperation,
                        )

                        enabled = message.isEmpty()
                        if (!enabled) return@breakOperation
                    }
                }
            }
        }
        return enabled
    }
}
