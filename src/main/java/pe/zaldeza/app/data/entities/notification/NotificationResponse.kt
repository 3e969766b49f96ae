/*
 * Wraps an optional id and an optional nested NotificationZaldeZa and copies both through a
 * Parcel. writeToParcel writes the id, then a presence flag, then the nested fields inline.
 * Creator reads the same sequence and hands the nested part to NotificationZaldeZa.CREATOR, so
 * both classes must keep their field orders in step.
 */
package pe.zaldeza.app.data.entities.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationResponse(
    var id: String?,
    var data: NotificationZaldeZa?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A leading 0/1 marks whether the nested notification is present
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested fields are written inline with no class name, so the reader must call
            // NotificationZaldeZa.CREATOR directly.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NotificationResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationResponse {
            return NotificationResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else NotificationZaldeZa.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NotificationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationResponse> = Creator()
    }

}
