/*
 * Converts a message string and an optional MyFormSyncEntity to and from a Parcel, writing the
 * message first and an int flag before the entity so the reader knows whether entity data follows.
 */
package pe.zaldeza.app.data.entities.upload

import android.os.Parcel
import android.os.Parcelable
import pe.zaldeza.app.domain.model.MyFormSyncEntity

data class SyncFormResponse(var message: String? = null, var data: MyFormSyncEntity? = null): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // Flag 0 means null with nothing after it, and flag 1 is followed by the entity's own
        // data, which CREATOR reads right after the flag.
        if(data == null) {
            parcel.writeInt(0)
        } else  {
            parcel.writeInt(1)
            data?.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncFormResponse> {
        override fun createFromParcel(parcel: Parcel): SyncFormResponse {
            return SyncFormResponse(
                parcel.readString(),
                if(parcel.readInt() == 0) {
                    null
                } else {
                    MyFormSyncEntity.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<SyncFormResponse?> {
            return arrayOfNulls(size)
        }
    }
}
