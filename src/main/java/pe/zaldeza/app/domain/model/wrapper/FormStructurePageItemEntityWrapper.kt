/*
 * Room result for one form item: options share its id_item_formulario, and sons are items whose
 * item_id equals it, loaded one level deep as plain entities.
 */
package pe.zaldeza.app.domain.model.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity

data class FormStructurePageItemEntityWrapper(
    @Embedded val formStructurePageItem: FormStructurePageItemEntity,
    @Relation(parentColumn = "id_item_formulario", entityColumn = "id_item_formulario")
    val options: List<FormStructurePageItemOptionEntity>,
    @Relation(parentColumn = "id_item_formulario", entityColumn = "item_id")
    val sons: List<FormStructurePageItemEntity>,
)
