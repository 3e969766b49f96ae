/*
 * Holds one answered form item for a shared workflow and flattens it into an Android Parcel,
 * writing the five fields in a fixed order that createFromParcel reads back in that same order.
 */
package pe.zaldeza.app.domain.model.workflow.formshared

import android.os.Parcel
import android.os.Parcelable

data class ItemWorkFlowShared(
    var uuid: String = "",
    var id_item_formulario: String = "",
    var valor: String? = null,
    var estado: String = "",
    var indice: Int,
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(id_item_formulario)
        parcel.writeString(valor)
        parcel.writeString(estado)
        parcel.writeInt(indice)
    }

    companion object CREATOR : Parcelable.Creator<ItemWorkFlowShared> {
        /**
         * Reads fields in write order; the three non-null strings are asserted with !!, while
         * valor may come back null.
         */
        override fun createFromParcel(parcel: Parcel): ItemWorkFlowShared {
            return ItemWorkFlowShared(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemWorkFlowShared?> {
            return arrayOfNulls(size)
        }
    }
}
