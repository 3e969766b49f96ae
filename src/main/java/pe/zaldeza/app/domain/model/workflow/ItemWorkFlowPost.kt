/*
 * Holds one form item value, with its form id, item id, uuid and optional indice, and moves it
 * through a Parcel. Fields are written and read in the same order: the four strings first and the
 * nullable indice last.
 */
package pe.zaldeza.app.domain.model.workflow

import android.os.Parcel
import android.os.Parcelable

data class ItemWorkFlowPost(
    var id_formulario: String = "",
    var id_item_formulario: String = "",
    var uuid: String = "",
    var valor: String = "",
    var indice: Int? = null
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // A leading 0 marks a missing indice
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id_formulario)
        parcel.writeString(id_item_formulario)
        parcel.writeString(uuid)
        parcel.writeString(valor)
        val indice = this.indice
        // Null is written as a single 0, and a value as flag 1 followed by the number, so the
        // reader consumes one int or two.
        if (indice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(indice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemWorkFlowPost> {
        override fun createFromParcel(parcel: Parcel): ItemWorkFlowPost {
            return ItemWorkFlowPost(parcel)
        }

        override fun newArray(size: Int): Array<ItemWorkFlowPost?> {
            return arrayOfNulls(size)
        }
    }
}
