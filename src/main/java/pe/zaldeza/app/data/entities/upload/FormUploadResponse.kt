/*
 * Models the result screen of a form upload: resource ids for title, description, image and one or
 * two buttons, a success flag and the form id. The two factories fix the variants: success has a
 * single accept button and no second button, while error has both. Parcelling keeps the field
 * order, writes the boolean as 1 or 0 and guards the nullable second button with a presence flag.
 */
package pe.zaldeza.app.data.entities.upload

import android.os.Parcel
import android.os.Parcelable

import pe.zaldeza.app.R

data class FormUploadResponse(
    var title: Int,
    var description: Int,
    var image: Int,
    var buttonFirst: Int,
    var buttonSecond: Int?,
    var isSuccessProcess: Boolean,
    var idMyForm: String
) : Parcelable {
    /**
     * The inline read mirrors the writer: a flag of 0 means no second button, and only otherwise
     * is the value read; reading it unconditionally would shift the boolean and the string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(description)
        parcel.writeInt(image)
        parcel.writeInt(buttonFirst)
        // Presence flag first, then the value when there is one
        val second = buttonSecond
        if (second == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(second)
        }
        // Written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isSuccessProcess) 1 else 0)
        parcel.writeString(idMyForm)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormUploadResponse> = object : Parcelable.Creator<FormUploadResponse> {
            override fun createFromParcel(parcel: Parcel): FormUploadResponse {
                return FormUploadResponse(parcel)
            }

            override fun newArray(size: Int): Array<FormUploadResponse?> {
                return arrayOfNulls(size)
            }
        }

        fun getResponseSuccess(idMyForm: String): FormUploadResponse {
            return FormUploadResponse(
                R.string.upload_success_title,
                R.string.upload_success_description,
                R.drawable.ic_check_full,
                R.string.general_accept,
                null,
                true,
                idMyForm
            )
        }

        fun getResponseError(idMyForm: String): FormUploadResponse {
            return FormUploadResponse(
                R.string.upload_error_title,
                R.string.upload_error_description,
                R.drawable.ic_alert,
                R.string.upload_error_button_first,
                R.string.upload_error_button_second,
                false,
                idMyForm
            )
        }
    }
}
