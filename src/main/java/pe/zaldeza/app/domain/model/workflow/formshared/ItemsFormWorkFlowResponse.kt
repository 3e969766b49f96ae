/*
 * Carries a shared form's identifiers, its sharing state and its item list across an Android
 * Parcel. writeToParcel writes the three strings, then the item count, then each item through the
 * item's own writeToParcel. createFromParcel reads the same sequence back, so both sides must
 * change together.
 */
package pe.zaldeza.app.domain.model.workflow.formshared

import android.os.Parcel
import android.os.Parcelable

data class ItemsFormWorkFlowResponse(
    val id_formulario: String,
    val uuid: String,
    val estado_compartido: String,
    val items: List<ItemWorkFlowShared> ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id_formulario)
        parcel.writeString(uuid)
        parcel.writeString(estado_compartido)
        // Item count followed by each item, without null markers
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemsFormWorkFlowResponse> {
        override fun createFromParcel(parcel: Parcel): ItemsFormWorkFlowResponse {
            val idFormulario = parcel.readString()!!
            val uuid = parcel.readString()!!
            val estadoCompartido = parcel.readString()!!
            // The count drives the loop: for example, 2 means reading two consecutive five-field
            // item records, and 0 yields an empty list.
            val size = parcel.readInt()
            val items = ArrayList<ItemWorkFlowShared>(size)
            repeat(size) {
                items.add(ItemWorkFlowShared.CREATOR.createFromParcel(parcel))
            }
            return ItemsFormWorkFlowResponse(idFormulario, uuid, estadoCompartido, items)
        }

        override fun newArray(size: Int): Array<ItemsFormWorkFlowResponse?> {
            return arrayOfNulls(size)
        }
    }
}
