/*
 * Represents one form field answer as a Room row, while its @Ignore fields (visibility, expansion,
 * structure item, sub-form operations, child items and image paths) live only in memory. Those
 * in-memory fields still travel through a Parcel: writeToParcel writes every field in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so the two must change
 * together. Child items are written recursively, so a whole tree of items crosses in one parcel.
 * Image paths are kept in arrayImage and copied into value by addImage and removeImage.
 */
package pe.zaldeza.app.domain.model

import pe.zaldeza.app.data.RoomConverters
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = MyFormItemEntity.TABLE_NAME)
@TypeConverters(RoomConverters::class)
data class MyFormItemEntity(
    @PrimaryKey
    var id: String = "",
    var idFather: String? = null,
    var id_my_form: String? = null,
    var id_pagina: String? = null,
    var id_item_formulario: String?= null,
    var tipo_campo: String?= null,
    var position: Int = 0,
    var value: String? = null,
    var estado: String = "2",
    var valueDescription: String? = null,
    @Ignore
    var hide: Boolean = false,
    @Ignore
    var isExpanded: Boolean = false,
    @Ignore
    var item: FormStructurePageItemEntity? = null,
    @Ignore
    var arrayStructureSubFormOperation: ArrayList<FormStructurePageOperationEntity> = arrayListOf(),
    @Ignore
    var hijos: ArrayList<MyFormItemEntity>? = arrayListOf(),
    @Ignore
    var arrayImage: MutableList<String> = arrayListOf()
): Parcelable{

    // value mirrors the image paths as a comma-separated list
    fun addImage(path: String) {
        this.arrayImage.add(path)
        // Rebuilding from the whole list keeps value in step with arrayImage; adding paths "a"
        // then "b" leaves value as "a,b".
        this.value = this.arrayImage.joinToString(",")
    }

    fun removeImage(path: String) {
        // remove drops only the first equal path and does nothing if the path is absent, but value
        // is rebuilt either way; removing the last path leaves value as an empty string, not null.
        this.arrayImage.remove(path)
        this.value = this.arrayImage.joinToString(",")
    }

    /**
     * Each write here must match one read in Creator.createFromParcel; adding, removing or
     * reordering a write on one side alone shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(idFather)
        parcel.writeString(id_my_form)
        parcel.writeString(id_pagina)
        parcel.writeString(id_item_formulario)
        parcel.writeString(tipo_campo)
        parcel.writeInt(position)
        parcel.writeString(value)
        parcel.writeString(estado)
        parcel.writeString(valueDescription)
        parcel.writeInt(if(hide)1 else 0)
        parcel.writeInt(if(isExpanded)1 else 0)
        // A 0/1 marker comes before the nullable item so the reader knows whether a nested
        // FormStructurePageItemEntity follows.
        if(item==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            item!!.writeToParcel(parcel, flags)
        }
        // The operations list cannot be null, so only its size is written before the elements,
        // with no presence marker.
        parcel.writeInt(arrayStructureSubFormOperation.size)
        arrayStructureSubFormOperation.forEach {
            it.writeToParcel(parcel, flags)
        }
        // hijos gets both a presence marker and a size, so a null list comes back as null and an
        // empty list comes back as an empty list.
        if(hijos==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(hijos!!.size)
            hijos!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(arrayImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MyFormItemEntity> {
        override fun createFromParcel(parcel: Parcel): MyFormItemEntity {
            // Arguments are read by position in the exact constructor order, mirroring
            // writeToParcel.
            return MyFormItemEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if(parcel.readInt()==0) null else FormStructurePageItemEntity.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { size ->
                    ArrayList<FormStructurePageOperationEntity>(size).apply {
                        for (i in 0 until size) {
                            add(FormStructurePageOperationEntity.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if(parcel.readInt()==0) null else parcel.readInt().let { size ->
                    ArrayList<MyFormItemEntity>(size).apply {
                        for (i in 0 until size) {
                            // Child items are read by this same CREATOR recursively, and each
                            // child consumes all of its own bytes before the parent's image list
                            // is read.
                            add(MyFormItemEntity.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<MyFormItemEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        const val TABLE_NAME = "MyFormItemEntity"

        @JvmField
        val CREATOR: Parcelable.Creator<MyFormItemEntity> = Creator()
    }
}
