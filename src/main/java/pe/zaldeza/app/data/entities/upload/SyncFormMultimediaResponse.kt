/*
 * Holds a sync message and a count of available multimedia, parcels the nullable count behind a
 * presence flag, and answers whether multimedia is available.
 */
package pe.zaldeza.app.data.entities.upload

import android.os.Parcel
import android.os.Parcelable

data class SyncFormMultimediaResponse(
    var message: String? = null,
    var countMultimediaAvailable: Int? = 0
) : Parcelable {

    /**
     * True unless the count is exactly 0: a count of 3 or a null count gives true, and only 0
     * gives false.
     */
    fun isFormHasMultimediaAvailable(): Boolean {
        return countMultimediaAvailable == null || countMultimediaAvailable != 0
    }

    /**
     * Mirrors writeToParcel: the message, then the flag, then the count only when the flag is
     * nonzero.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // Presence flag first, then the value when there is one
        val count = countMultimediaAvailable
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SyncFormMultimediaResponse> {
        override fun createFromParcel(parcel: Parcel): SyncFormMultimediaResponse {
            return SyncFormMultimediaResponse(parcel)
        }

        override fun newArray(size: Int): Array<SyncFormMultimediaResponse?> {
            return arrayOfNulls(size)
        }
    }
}
