package pe.zaldeza.app.domain.model.wrapper

import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity

/**
 * Holds one structure item together with its options and its sons.
 */
data class FormStructurePageItemEntityWrapper(
    val formStructurePageItem: FormStructurePageItemEntity,
    val options: List<FormStructurePageItemOptionEntity>,
    val sons: List<FormStructurePageItemEntity>,
)
