/*
 * Holds a name and a list of PlanEZForm items, and lets them be passed as a Parcel. The list is
 * written as a count followed by each item's own writeToParcel output, and CREATOR rebuilds it in
 * that sequence.
 */
package pe.zaldeza.app.data.entities.login

import android.os.Parcel
import android.os.Parcelable

data class PlanAccount(
    val nombre: String,
    val planes: List<PlanEZForm>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nombre)
        // The reader needs the count to know how many items follow. For example, two plans write 2
        // and then two item bodies back to back.
        out.writeInt(planes.size)
        planes.forEach {
            // Each item is written by its own writeToParcel, so reading must call
            // PlanEZForm.CREATOR once per item in the same order.
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanAccount> = object : Parcelable.Creator<PlanAccount> {
            override fun createFromParcel(parcel: Parcel): PlanAccount {
                val nombre = parcel.readString()!!
                val size = parcel.readInt()
                // Size 0 skips the loop and gives an empty list.
                val planes = ArrayList<PlanEZForm>(size)
                for (i in 0 until size) {
                    planes.add(PlanEZForm.CREATOR.createFromParcel(parcel))
                }
                return PlanAccount(nombre, planes)
            }

            override fun newArray(size: Int): Array<PlanAccount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
