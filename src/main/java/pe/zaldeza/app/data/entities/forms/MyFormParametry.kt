/*
 * Holds the settings for one form page: the item id being added, header and IFTTT flags, structure
 * items, child items, form item entities and operations, all mutable so a builder can fill them
 * in.
 */
package pe.zaldeza.app.data.entities.forms

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageOperationEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

/**
 * Parcelize generates the Parcel code from these constructor properties, so each property type
 * must be one Parcelize can write; every default is empty or false.
 */
@Parcelize
data class MyFormParametry(
    var idItemFormularioAdd: String = "",
    var isAddNewItem: Boolean = false,
    var isSubFormPageContainHeader: Boolean = false,
    var arrayFormStructurePageItem: List<FormStructurePageItemEntity> = emptyList(),
    var formItemSonList: ArrayList<FormStructurePageItemEntity> = ArrayList(),
    var arrayMyFormItemEntity: ArrayList<MyFormItemEntity> = ArrayList(),
    var hasIFTTT: Boolean = false,
    var arrayStructureOperation: ArrayList<FormStructurePageOperationEntity> = ArrayList()
) : Parcelable
