/*
 * Keeps one page-level operation (operator, condition, condition value, restrictive flag and a
 * list of floats) as a Room entity that is also Parcelable. Parceling writes the id, six strings,
 * the list and then idUser, and CREATOR reads them back in that same order. A leading presence
 * flag keeps a null list apart from an empty one.
 */
package pe.zaldeza.app.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

@Entity
data class FormStructurePageOperationEntity(
    @PrimaryKey var id:Int = 0,
    var id_pagina:String? = null,
    var descripcion:String? = null,
    var operador:String? = null,
    var condicion:String? = null,
    var condicion_valor:String? = null,
    var restrictivo:String? = null,
    var items:MutableList<Float>? = null,
    var idUser:String? = null
) : Parcelable {

    // region - AUXILIARES
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormStructurePageOperationEntity> {
            override fun createFromParcel(source: Parcel): FormStructurePageOperationEntity {
                return FormStructurePageOperationEntity(
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    // presence flag, then element count, then the floats
                    if (source.readInt() != 0) {
                        // Reads the count first so that exactly that many floats are consumed
                        // before idUser is read.
                        val size = source.readInt()
                        val list = ArrayList<Float>(size)
                        for (i in 0 until size) {
                            list.add(source.readFloat())
                        }
                        list
                    } else { null },
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<FormStructurePageOperationEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(id_pagina)
        dest.writeString(descripcion)
        dest.writeString(operador)
        dest.writeString(condicion)
        dest.writeString(condicion_valor)
        dest.writeString(restrictivo)
        // A null list is written as a single 0. Otherwise the writer puts 1, then the size, then
        // each float, so [1.5, 2.0] becomes 1, 2, 1.5, 2.0.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items?.size ?: 0)
            for (element in items!!) {
                dest.writeFloat(element)
            }
        }
        // idUser sits after the variable-length list, so it is only read correctly when the count
        // matches the floats written.
        dest.writeString(idUser)
    }
    // endregion

}
