/*
 * Evaluates calculated form operations. generateResultFromOperator reduces a list of numbers with
 * the operator named in the operation entity. generateMessageConditional checks that Float against
 * the same entity's condition and condition value. Neither function keeps state. The message is
 * empty when the condition holds, when condition_valor is null, or when the condition matches no
 * case. Otherwise it is a localized string with the expected value as its argument.
 */
package pe.zaldeza.app.util.logicForms

import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.domain.model.FormStructurePageOperationEntity
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.division
import pe.zaldeza.app.util.minus
import pe.zaldeza.app.util.multiplication

object OperationsEZForm {

    fun generateResultFromOperator(
        listValue: List<Float>,
        operationEntity: FormStructurePageOperationEntity
    ): Float {
        // A null operador is looked up as an empty string. Any lookup result outside the five
        // listed cases gives 0f instead of an error.
        return when (Constants.EnumEZFormOperation.fromValue(operationEntity.operador.orEmpty())) {
            // On an empty list, sum gives 0f.
            Constants.EnumEZFormOperation.SUM -> listValue.sum()
            Constants.EnumEZFormOperation.MINUS -> listValue.minus()
            // average returns a Double, which is NaN for an empty list, so it is narrowed to Float
            // here.
            Constants.EnumEZFormOperation.AVERAGE -> listValue.average().toFloat()
            Constants.EnumEZFormOperation.MULTIPLICATION -> listValue.multiplication()
            Constants.EnumEZFormOperation.DIVISION -> listValue.division()
            else -> 0f
        }
    }

    fun generateMessageConditional(
        valueFromOperation: Float,
        operationEntity: FormStructurePageOperationEntity
    ): String {

        // An empty string means the condition passed. Each branch below sets a message only when
        // the value breaks its condition.
        var messageFromCondition = ""

        // condition_valor is parsed with toFloat, so a non-numeric value throws
        // NumberFormatException.
        operationEntity.condicion_valor?.let {

            when (Constants.EnumEZFormCondition.fromValue(operationEntity.condicion.orEmpty())) {
                Constants.EnumEZFormCondition.GREATER_THAN -> {
                    // The message is set when the rule is broken. For example, with value 10 and
                    // condition value "10", 10 <= 10 is true, so "greater than" fails and the
                    // message is set.
                    if (valueFromOperation <= it.toFloat())
                        messageFromCondition = ZaldeZaApplication.resourses.getString(
                            R.string.condition_greater_than,
                            it
                        )
                }

                Constants.EnumEZFormCondition.GREATER_THAN_EQUAL -> {
                    if (valueFromOperation < it.toFloat())
                        messageFromCondition = ZaldeZaApplication.resourses.getString(
                            R.string.condition_greater_than_equal,
                            it
                        )
                }

                Constants.EnumEZFormCondition.LESS_THAN -> {
                    if (valueFromOperation >= it.toFloat())
                        messageFromCondition = ZaldeZaApplication.resourses.getString(
                            R.string.condition_less_than,
                            it
                        )
                }

                Constants.EnumEZFormCondition.LESS_THAN_EQUAL -> {
                    if (valueFromOperation > it.toFloat())
                        messageFromCondition = ZaldeZaApplication.resourses.getString(
                            R.string.condition_less_than_equal,
                            it
                        )
                }

                Constants.EnumEZFormCondition.EQUAL -> {
                    // This compares exact Float values, so 0.1 + 0.2 summed as floats may differ
                    // from a typed "0.3".
                    if (valueFromOperation != it.toFloat())
                        messageFromCondition = ZaldeZaApplication.resourses.getString(
                            R.string.condition_equal,
                            it
                        )
                }

                Constants.EnumEZFormCondition.DIFFERENT -> {
                    if (valueFromOperation == it.toFloat())
                        messageFromCondition = ZaldeZaApplication.resourses.getString(
                            R.string.condition_different,
                            it
                        )
                }

                Constants.EnumEZFormCondition.BETWEEN -> {

                    // A comma form such as "1,2,3" is a set of allowed values. A value of 2.5 is
                    // not in it, so the message is set.
                    if (it.contains(",")) {
                        if (!it.split(",").map { listValue -> listValue.toFloat() }
                                .contains(valueFromOperation))
                            messageFromCondition = ZaldeZaApplication.resourses.getString(
                                R.string.condition_between,
                                it
                            )
                    } else {
                        // Range written as "start-end"
                        val bounds = it.split("-").map { listValue -> listValue.toFloat() }
                        // For "5-10", bounds are [5, 10], so a value of 7 passes and 12 sets the
                        // message. A single number such as "5" gives the range 5..5.
                        if (!(valueFromOperation in bounds.first()..bounds.last()))
                            messageFromCondition = ZaldeZaApplication.resourses.getString(
                                R.string.condition_between,
                                it
                            )
                    }
                }

                // This is the inverse of BETWEEN. The message is set when the value is in the
                // listed set or inside the range.
                Constants.EnumEZFormCondition.NOT_BETWEEN -> {

                    if (it.contains(",")) {
                        if (it.split(",").map { listValue -> listValue.toFloat() }
                                .contains(valueFromOperation))
                            messageFromCondition = ZaldeZaApplication.resourses.getString(
                                R.string.condition_not_between,
                                it
                            )
                    } else {
                        // Range written as "start-end"
                        val bounds = it.split("-").map { listValue -> listValue.toFloat() }
                        // For "5-10", a value of 7 sets the message, and 5 or 10 also do, because
                        // the range includes both ends.
                        if (valueFromOperation in bounds.first()..bounds.last())
                            messageFromCondition = ZaldeZaApplication.resourses.getString(
                                R.string.condition_not_between,
                                it
                            )
                    }
                }

                else -> {}
            }
        }

        return messageFromCondition
    }
}
