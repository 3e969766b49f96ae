/*
 * Parcelable bundle pairing a page structure item with a parent form entry and the current form
 * entry.
 */
package pe.zaldeza.app.data.entities.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

@Parcelize
data class SelectorEntitiesResponse(
    var structurePageItem: FormStructurePageItemEntity? = null,
    var myFormEntityFather: MyFormItemEntity? = null,
    var currentMyFormEntity: MyFormItemEntity = MyFormItemEntity()
): Parcelable
