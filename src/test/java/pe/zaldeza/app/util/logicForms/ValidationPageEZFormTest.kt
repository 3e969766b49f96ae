/*
 * Checks the rules that decide whether a page of a form can be left, and the arithmetic behind
 * them. ValidationPageEZForm.validateSubFormItem gets the page's items and, optionally, its
 * operations, and returns false when something blocks the page. OperationsEZForm is called
 * directly to check each operator's result and the message for a failed condition. The two helpers
 * build just enough of each entity for these calls.
 */
package pe.zaldeza.app.util.logicForms

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageOperationEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

/** The page rules that block leaving a page: required items, IFTTT-linked items, restrictive operations. */
@RunWith(RobolectricTestRunner::class)
class ValidationPageEZFormTest {

    /**
     * Builds an answered item whose row id is "row" plus the item id. Its structure has the same
     * item id, and requerido is "1" or "0" from the flag. iftttId and ifttt name the item and the
     * value that make it required.
     */
    private fun item(id: String, value: String?, required: Boolean = false, iftttId: String? = null, ifttt: String? = null) =
        MyFormItemEntity(
            id = "row$id", id_item_formulario = id, value = value,
            item = FormStructurePageItemEntity(id_item_formulario = id, requerido = if (required) "1" else "0",
                item_ifttt_id = iftttId, ifttt = ifttt)
        )

    /**
     * Every operation built here is restrictive ("1"), so a failed condition blocks the page. The
     * vararg floats are the item ids the operator combines; 1f and 2f pick items "1" and "2".
     */
    private fun operation(operator: String, condition: String, threshold: String, vararg ids: Float) =
        FormStructurePageOperationEntity(operador = operator, condicion = condition, condicion_valor = threshold,
            restrictivo = "1", items = ids.toMutableList())

    @Test
    fun requiredItemsBlockOnlyWhileEmptyOrTriggered() {
        assertFalse(ValidationPageEZForm.validateSubFormItem(listOf(item("1", "", required = true))))
        assertTrue(ValidationPageEZForm.validateSubFormItem(listOf(item("1", "x", required = true))))
        // linked to item 2: required only while item 2 holds "Si"
        val linked = item("1", null, required = true, iftttId = "2", ifttt = "Si")
        assertTrue(ValidationPageEZForm.validateSubFormItem(listOf(linked, item("2", "No"))))
        assertFalse(ValidationPageEZForm.validateSubFormItem(listOf(linked, item("2", "Si"))))
    }

    @Test
    fun restrictiveOperationBlocksWhenItsConditionFails() {
        val items = listOf(item("1", "3"), item("2", "4"))
        // The items hold 3 and 4, so "+" gives 7. The condition "> 5" holds and the page passes,
        // while "> 7" fails and blocks it.
        assertTrue(ValidationPageEZForm.validateSubFormItem(items, arrayListOf(operation("+", ">", "5", 1f, 2f))))
        assertFalse(ValidationPageEZForm.validateSubFormItem(items, arrayListOf(operation("+", ">", "7", 1f, 2f))))
        // "*" gives 12, outside 1-10, so the page is blocked. Averaging gives 3.5, which the test
        // expects to count as inside "3.5,9": the lower bound is inclusive and a comma also
        // separates the bounds.
        assertFalse(ValidationPageEZForm.validateSubFormItem(items, arrayListOf(operation("*", "between", "1-10", 1f, 2f))))
        assertTrue(ValidationPageEZForm.validateSubFormItem(items, arrayListOf(operation("avg", "between", "3.5,9", 1f, 2f))))
    }

    @Test
    fun operatorsAndConditionMessages() {
        // 3 - 4 = -1, 8 / 4 = 2 and 8 % 4 = 0; values are taken in list order.
        assertEquals(-1f, OperationsEZForm.generateResultFromOperator(listOf(3f, 4f), operation("-", "", "")), 0f)
        assertEquals(2f, OperationsEZForm.generateResultFromOperator(listOf(8f, 4f), operation("/", "", "")), 0f)
        assertEquals(0f, OperationsEZForm.generateResultFromOperator(listOf(8f, 4f), operation("%", "", "")), 0f)
        // 5 lies outside 6-9, so "not between" holds and no message is built. 7 lies inside, so
        // the condition fails and the message quotes the range.
        assertEquals("", OperationsEZForm.generateMessageConditional(5f, operation("+", "not between", "6-9")))
        assertTrue(OperationsEZForm.generateMessageConditional(7f, operation("+", "not between", "6-9")).contains("6-9"))
    }
}
