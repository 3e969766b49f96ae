/*
 * Describes one upload step as a step number plus string and drawable resource ids, and parcels it
 * as five ints. The companion factories build the two fixed variants, plain text and media, which
 * differ only in their resources and leave the step number to the caller.
 */
package pe.zaldeza.app.data.entities.upload

import android.os.Parcel
import android.os.Parcelable

import pe.zaldeza.app.R

data class FormUploadInformation(
    var step: Int,
    var title: Int,
    var description: Int,
    var loadingInformation: Int,
    var image: Int
) : Parcelable {
    /**
     * Reads the five ints in exactly the order writeToParcel writes them; swapping any two would
     * mix up the resource ids without any error.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(step)
        parcel.writeInt(title)
        parcel.writeInt(description)
        parcel.writeInt(loadingInformation)
        parcel.writeInt(image)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FormUploadInformation> = object : Parcelable.Creator<FormUploadInformation> {
            override fun createFromParcel(parcel: Parcel): FormUploadInformation {
                return FormUploadInformation(parcel)
            }

            override fun newArray(size: Int): Array<FormUploadInformation?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * For example, step 1 gives step=1 with the plain-text title, description, loading text
         * and text icon.
         */
        fun getPlainTextInformation(step: Int): FormUploadInformation {
            return FormUploadInformation(
                step,
                R.string.upload_title_text_plane,
                R.string.upload_description_text_plane,
                R.string.upload_loading_text_plane,
                R.drawable.ic_form_text
            )
        }

        fun getMediaInformation(step: Int): FormUploadInformation {
            return FormUploadInformation(
                step,
                R.string.upload_title_media,
                R.string.upload_description_media,
                R.string.upload_loading_media,
                R.drawable.ic_form_multimedia
            )
        }
    }
}
