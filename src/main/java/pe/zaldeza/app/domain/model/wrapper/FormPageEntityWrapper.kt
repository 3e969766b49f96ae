package pe.zaldeza.app.domain.model.wrapper

import pe.zaldeza.app.domain.model.FormStructurePageEntity

/**
 * Pairs a page with its items, each wrapped with options and sons.
 */
data class FormPageEntityWrapper(
    val page: FormStructurePageEntity,
    val itemsWrapper: List<FormStructurePageItemEntityWrapper>,
)
