/*
 * Defines a form page item that Room stores as a row, and that Android can flatten into a Parcel
 * to carry between components along with its options and nested child items. The `opciones` and
 * `hijos` lists are skipped by Room but are included in the Parcel. `writeToParcel` and the
 * private Parcel constructor must keep the same field order. Reading is done through `CREATOR`,
 * which calls that constructor, so a whole tree of items is written and rebuilt one node after
 * another.
 */
package pe.zaldeza.app.domain.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

/**
 * The index on `id_pagina` makes it cheaper to look up items by that column; the primary key
 * `id_item_formulario` defaults to an empty string so that a no-argument instance can be built.
 */
@Entity(indices = [Index("id_pagina")])
data class FormStructurePageItemEntity (
        @PrimaryKey var id_item_formulario: String = "",
        var id_formulario: String? = null,
        var requerido: String? = null,
        var instrucciones: String? = null,
        var tipo_campo: String? = null,
        var orden: String? = null,
        var id_pagina: String? = null,
        var valor_defecto: String? = null,
        var url_api: String? = null,
        var item_id: String? = null,
        var item_ifttt_id: String? = null,
        var item_filter_id: String? = null,
        var ifttt: String? = null,
        var must_repeat: String? = null,
        var usar_lista: String? = null,
        var placeholder: String? = null,
        var video: String? = null,
        var show_count: String? = null,
        var item_count_label: String? = null,
        var item_sum_id: String? = null,
        var item_sum_label: String? = null,
        var item_average_id: String? = null,
        var item_average_label: String? = null,
        var idUser: String? = null,

        @Ignore var opciones: List<FormStructurePageItemOptionEntity>? = listOf(),

        @Ignore var hijos: ArrayList<FormStructurePageItemEntity>? = arrayListOf()
) : Parcelable {

    /**
     * Reads the values in exactly the order `writeToParcel` writes them. The first string uses
     * `!!` because the non-null `id_item_formulario` is always written as a real string; any
     * change to the field order here or there puts every later value in the wrong field.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),

            // A leading 0 marks a null list; otherwise the size and the items follow
            if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<FormStructurePageItemOptionEntity>().apply {
                    parcel.readInt().also { size ->
                        repeat(size) {
                            add(FormStructurePageItemOptionEntity.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                // Each child is rebuilt through the same `CREATOR`, so this recursion reads nested
                // `hijos` to any depth as long as the writer used the same recursion.
                arrayListOf<FormStructurePageItemEntity>().apply {
                    parcel.readInt().also { size ->
                        repeat(size) {
                            add(FormStructurePageItemEntity.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
    )

    /**
     * The 24 string fields are written first, then the two lists. Each list is written as a flag,
     * a size and its items, which is the layout the constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id_item_formulario)
        parcel.writeString(id_formulario)
        parcel.writeString(requerido)
        parcel.writeString(instrucciones)
        parcel.writeString(tipo_campo)
        parcel.writeString(orden)
        parcel.writeString(id_pagina)
        parcel.writeString(valor_defecto)
        parcel.writeString(url_api)
        parcel.writeString(item_id)
        parcel.writeString(item_ifttt_id)
        parcel.writeString(item_filter_id)
        parcel.writeString(ifttt)
        parcel.writeString(must_repeat)
        parcel.writeString(usar_lista)
        parcel.writeString(placeholder)
        parcel.writeString(video)
        parcel.writeString(show_count)
        parcel.writeString(item_count_label)
        parcel.writeString(item_sum_id)
        parcel.writeString(item_sum_label)
        parcel.writeString(item_average_id)
        parcel.writeString(item_average_label)
        parcel.writeString(idUser)
        // A non-null empty list writes 1 then 0 and comes back as an empty list, while a null list
        // writes only 0 and comes back as null. A list of 3 options writes 1, 3, then three option
        // records.
        opciones?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { value ->
                value.writeToParcel(parcel,flags)
            }
        } ?:run {
            parcel.writeInt(0)
        }
        // Each child writes its own fields and its own `opciones` and `hijos` in turn, so the tree
        // is written depth-first.
        hijos?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { value ->
                value.writeToParcel(parcel,flags)
            }
        } ?:run {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because the fields hold only strings, ints and nested Parcelables, with no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "FormStructurePageItemEntity"
        @JvmField val CREATOR = object : Parcelable.Creator<FormStructurePageItemEntity> {
            override fun createFromParcel(parcel: Parcel): FormStructurePageItemEntity {
                return FormStructurePageItemEntity(parcel)
            }

            override fun newArray(size: Int): Array<FormStructurePageItemEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
