/*
 * Stores one form page as a Room entity and parcels it together with its operation list, item list
 * and status flag, which Room ignores. writeToParcel emits an int id, five strings, each list as a
 * presence flag, a size and its elements, then status as 1 or 0. The Parcel constructor reads back
 * in that same order and hands each element to the nested type's CREATOR.
 */
package pe.zaldeza.app.domain.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

@Entity
data class FormStructurePageEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var id_formularios_paginas: String? = null,
    var id_formulario: String? = null,
    var orden: String? = null,
    var titulo: String? = null,
    var idUser: String? = null,
    @Ignore var operaciones: ArrayList<FormStructurePageOperationEntity>? = null,
    @Ignore var items: ArrayList<FormStructurePageItemEntity>? = null,
    @Ignore var status: Boolean = false
) : Parcelable {
    /**
     * Kotlin evaluates arguments in the order written, named ones included, so operaciones must
     * come before items and the status read must come last to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        operaciones = if(parcel.readInt() == 0)
                null as ArrayList<FormStructurePageOperationEntity>?
            else {
                val size = parcel.readInt()
                ArrayList<FormStructurePageOperationEntity>(size).apply {
                    repeat(size) { add(FormStructurePageOperationEntity.CREATOR.createFromParcel(parcel)) }
                }
            },
        items = if(parcel.readInt() == 0)
                null as ArrayList<FormStructurePageItemEntity>?
            else {
                val size = parcel.readInt()
                ArrayList<FormStructurePageItemEntity>(size).apply {
                    repeat(size) { add(FormStructurePageItemEntity.CREATOR.createFromParcel(parcel)) }
                }
            },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(id_formularios_paginas)
        parcel.writeString(id_formulario)
        parcel.writeString(orden)
        parcel.writeString(titulo)
        parcel.writeString(idUser)
        val operaciones = this.operaciones
        if(operaciones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the size before the elements tells the reader how many element records to
            // consume, so an empty list writes 1 then 0 and reads back as an empty list rather
            // than null.
            parcel.writeInt(operaciones.size)
            for (operacion in operaciones) {
                operacion.writeToParcel(parcel, flags)
            }
        }
        val items = this.items
        if(items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormStructurePageEntity> {
        override fun createFromParcel(parcel: Parcel): FormStructurePageEntity {
            return FormStructurePageEntity(parcel)
        }

        override fun newArray(size: Int): Array<FormStructurePageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
