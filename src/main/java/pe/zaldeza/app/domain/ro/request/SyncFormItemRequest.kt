/*
 * Carries one form item value and makes it Parcelable, so it can be placed in Intents or Bundles.
 * writeToParcel and createFromParcel must handle the same fields in the same order, otherwise
 * values land in the wrong properties.
 */
package pe.zaldeza.app.domain.ro.request

import android.os.Parcel
import android.os.Parcelable

data class SyncFormItemRequest(
    var id_formulario: String? = null,
    var id_item_formulario: String? = null,
    var uuid: String? = null,
    var valor: String? = null,
    var indice: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SyncFormItemRequest> {
        override fun createFromParcel(parcel: Parcel): SyncFormItemRequest {
            return SyncFormItemRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A leading 0 marks a null index; otherwise the value follows
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SyncFormItemRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id_formulario)
        writeString(id_item_formulario)
        writeString(uuid)
        writeString(valor)
        // Copies indice into a local value, because a mutable property can't be smart-cast to
        // non-null.
        val value = indice
        // Writes a presence flag ahead of the value. For example, indice 5 writes 1 then 5, while
        // null writes only 0, so the reader knows whether a second int follows.
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }
}
