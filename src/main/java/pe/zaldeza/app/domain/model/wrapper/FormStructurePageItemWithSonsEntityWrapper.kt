/*
 * Plain pairing of an item with its children, without Room relation annotations.
 */
package pe.zaldeza.app.domain.model.wrapper

import pe.zaldeza.app.domain.model.FormStructurePageItemEntity

data class FormStructurePageItemWithSonsEntityWrapper(
    val formStructurePageItem: FormStructurePageItemEntity,
    val sons: List<FormStructurePageItemEntity>,
)
