/*
 * Holds three required strings, an integer and a Boolean flag, and lets them be passed as a
 * Parcel. writeToParcel and CREATOR read and write in the same order, with the Boolean carried as
 * an int.
 */
package pe.zaldeza.app.data.entities.login

import android.os.Parcel
import android.os.Parcelable

data class OnboardStep(
    val title: String,
    val boldText: String,
    val image: Int,
    val titleAction: String,
    val isLastStep: Boolean
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(boldText)
        out.writeInt(image)
        out.writeString(titleAction)
        // Parcel gets the flag as 1 or 0, and the reader maps any nonzero value back to true.
        out.writeInt(if (isLastStep) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardStep> = object : Parcelable.Creator<OnboardStep> {
            override fun createFromParcel(parcel: Parcel): OnboardStep {
                // The three strings are asserted with !!, so a parcel holding null in those slots
                // throws NullPointerException.
                return OnboardStep(
                    title = parcel.readString()!!,
                    boldText = parcel.readString()!!,
                    image = parcel.readInt(),
                    titleAction = parcel.readString()!!,
                    isLastStep = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OnboardStep?> {
                return arrayOfNulls(size)
            }
        }
    }
}
