/*
 * Room result joining a filled-in form item to its structure item and its options, both matched on
 * the shared id_item_formulario column.
 */
package pe.zaldeza.app.domain.model.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

data class MyFormItemEntityWrapper(
    @Embedded val myFormItemEntity: MyFormItemEntity,
    @Relation(parentColumn = "id_item_formulario", entityColumn = "id_item_formulario")
    val structurePageItem: FormStructurePageItemEntity?,
    @Relation(parentColumn = "id_item_formulario", entityColumn = "id_item_formulario")
    val options: List<FormStructurePageItemOptionEntity>,
)
