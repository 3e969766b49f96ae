/*
 * Room result pairing a page row with the items whose id_pagina equals its id_formularios_paginas,
 * each item wrapped with its own options and children.
 */
package pe.zaldeza.app.domain.model.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageEntity

data class FormPageEntityWrapper(
    @Embedded val page: FormStructurePageEntity,
    @Relation(entity = FormStructurePageItemEntity::class, parentColumn = "id_formularios_paginas", entityColumn = "id_pagina")
    val itemsWrapper: List<FormStructurePageItemEntityWrapper>,
)
