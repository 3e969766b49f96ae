/*
 * Holds a shared form record with its area, company and messages, and flattens it into a Parcel
 * and back. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them. The nested area, company and messages are written inline by their own writeToParcel and
 * read back through their CREATOR objects. getArrayUser builds display lines naming the
 * originating and sending users.
 */
package pe.zaldeza.app.domain.model.workflow

import android.os.Parcel
import android.os.Parcelable
import pe.zaldeza.app.domain.model.AreaEntity

class SharedForm(
    val id_formulario: String,
    val uuid: String,
    val titulo: String,
    val id_area: String,
    val fecha_registro: String,
    val usuario_origen: String?,
    val usuario_envia: String?,
    val area: AreaEntity,
    val empresa: CompanyFormShared,
    val estado_compartido: String,
    val pdf: String?,
    val pdf_secure: String?,
    val pdf_secure_web: String?,
    val valor_item_mostrar: String? = null,
    val mensajes: List<MessageWorkFlow>
) : Parcelable {
    /**
     * Reads in write order. The five leading strings and estado_compartido use !!, so a null there
     * throws, while the other strings may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        AreaEntity.CREATOR.createFromParcel(parcel),
        CompanyFormShared.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Size-prefixed list, each message written inline by its own writeToParcel
        mutableListOf<MessageWorkFlow>().apply {
            repeat(parcel.readInt()) {
                add(MessageWorkFlow.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * True only when pdf_secure is neither null nor empty; pdf and pdf_secure_web are not
     * consulted.
     */
    fun isPDFWorkSecure(): Boolean {
        return !this.pdf_secure.isNullOrEmpty()
    }


    /**
     * Returns no lines if either user is null. When both match (origin "u1", sender "u1"), it
     * returns one line using messageOneUser. Otherwise it returns a creator line and then a sender
     * line, each prefixed by its label.
     */
    fun getArrayUser(
        messageOneUser: String,
        messageCreateBy: String,
        messageSendBy: String
    ): List<String> {
        if (usuario_origen == null || usuario_envia == null)
            return emptyList()
        else {
            if (usuario_origen == usuario_envia) {
                return listOf(
                    "$messageOneUser " + usuario_origen
                )
            } else {
                return listOf(
                    "$messageCreateBy " + usuario_origen,
                    "$messageSendBy " + usuario_envia
                )
            }
        }

    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id_formulario)
        parcel.writeString(uuid)
        parcel.writeString(titulo)
        parcel.writeString(id_area)
        parcel.writeString(fecha_registro)
        parcel.writeString(usuario_origen)
        parcel.writeString(usuario_envia)
        area.writeToParcel(parcel, flags)
        empresa.writeToParcel(parcel, flags)
        parcel.writeString(estado_compartido)
        parcel.writeString(pdf)
        parcel.writeString(pdf_secure)
        parcel.writeString(pdf_secure_web)
        parcel.writeString(valor_item_mostrar)
        // The count goes first so the constructor knows how many messages to read back.
        parcel.writeInt(mensajes.size)
        mensajes.forEach { message ->
            message.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedForm> {
        override fun createFromParcel(parcel: Parcel): SharedForm {
            return SharedForm(parcel)
        }

        override fun newArray(size: Int): Array<SharedForm?> {
            return arrayOfNulls(size)
        }
    }
}
