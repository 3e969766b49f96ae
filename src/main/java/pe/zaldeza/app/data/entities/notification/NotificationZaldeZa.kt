/*
 * Holds six nullable notification strings and copies them through a Parcel, writing them in
 * declaration order and reading them back in that order through Creator. NotificationResponse
 * embeds these fields inline in its own parcel. Changing their order or count here therefore also
 * changes how that class reads its data.
 */
package pe.zaldeza.app.data.entities.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationZaldeZa(
    var title: String?,
    var body: String?,
    var module: String?,
    var submodule: String?,
    var action: String?,
    var date: String?
): Parcelable  {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(module)
        parcel.writeString(submodule)
        parcel.writeString(action)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NotificationZaldeZa> {
        override fun createFromParcel(parcel: Parcel): NotificationZaldeZa {
            // No !! is used, so any field written as null reads back as null.
            return NotificationZaldeZa(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationZaldeZa?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationZaldeZa> = Creator()
    }

}
