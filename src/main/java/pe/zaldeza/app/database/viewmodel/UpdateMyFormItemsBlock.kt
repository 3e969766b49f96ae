/*
 * Saves the enabled items that have a value, renumbering the card items in list order before the
 * write.
 */
package pe.zaldeza.app.database.viewmodel

import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.enum_.EnumFieldTypes

class UpdateMyFormItemsBlock (private val itemsEntity: ArrayList<MyFormItemEntity>,
                              private val viewModel: MyFormDBViewModel) {

    suspend fun invoke() {

        val itemsEntityList =
            itemsEntity.filter { it.value != null && it.estado == Constants.EnumWorkFlowState.WORKFLOW_STATUS_ENABLE.value  }

        // Cards among the kept items get positions 0, 1, 2 and so on; for example, kept items
        // [card, text, card] give the cards 0 and 1 and leave the text item untouched.
        var position = 0
        itemsEntityList.filter { it.tipo_campo == EnumFieldTypes.ITEM_CARD.value.toString() }
            .forEach { item ->
                item.position = position
                position += 1
            }

        viewModel.repository.updateMyFormItemSuspend(itemsEntityList)
    }
}
