/*
 * Converts a record of five nullable strings and an optional list of SyncFormItemRequest to and
 * from an Android Parcel. writeToParcel writes the strings in declaration order, then a presence
 * flag, then the list size and each item's own data, and CREATOR reads back that exact sequence,
 * so a change to one side must be matched in the other.
 */
package pe.zaldeza.app.data.entities.upload

import android.os.Parcel
import android.os.Parcelable
import pe.zaldeza.app.domain.ro.request.SyncFormItemRequest

data class SyncFormPost(
    var id_formulario: String? = null,
    var uuid: String? = null,
    var fecha_inicio: String? = null,
    var fecha_final: String? = null,
    var id_usuario_creador: String? = null,
    var items: ArrayList<SyncFormItemRequest>? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id_formulario)
        parcel.writeString(uuid)
        parcel.writeString(fecha_inicio)
        parcel.writeString(fecha_final)
        parcel.writeString(id_usuario_creador)
        // A null list writes only the flag 0, which CREATOR turns back into null, while an empty
        // list writes 1 then 0 and comes back as an empty list.
        if(items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items?.size!!)
            items?.forEach{
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncFormPost> {
        override fun createFromParcel(parcel: Parcel): SyncFormPost {
            return SyncFormPost(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) {
                    null
                } else {
                    // This is the count written before the items, so it sizes the list and bounds
                    // the loop, and each SyncFormItemRequest reads its bytes in the order they
                    // were written.
                    val size = parcel.readInt()
                    val list = ArrayList<SyncFormItemRequest>(size)
                    for (i in 0 until size) {
                        list.add(
                            SyncFormItemRequest.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<SyncFormPost?> {
            return arrayOfNulls(size)
        }
    }
}
