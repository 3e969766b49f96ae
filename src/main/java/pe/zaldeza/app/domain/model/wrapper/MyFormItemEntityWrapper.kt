package pe.zaldeza.app.domain.model.wrapper

import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

/**
 * Pairs a MyFormItemEntity with a structure page item and an options list. No sons are carried.
 */
data class MyFormItemEntityWrapper(
    val myFormItemEntity: MyFormItemEntity,
    val structurePageItem: FormStructurePageItemEntity,
    val options: List<FormStructurePageItemOptionEntity>,
)
