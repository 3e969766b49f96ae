/*
 * Holds a workflow post's fields in a Parcelable data class, so it can be passed in Android
 * bundles and intents. Most fields default to empty strings, but the sharing user and both dates
 * stay null until set.
 */
package pe.zaldeza.app.domain.model.workflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkFlowPost(
    var id_usuario_compartir: String? = null,
    var finalizar: String = "",
    var mensaje: String = "",
    var id_formulario: String = "",
    var uuid: String = "",
    var fecha_inicio: String? = null,
    var fecha_final: String? = null,
    var id_usuario_creador: String = "",
    var items: ArrayList<ItemWorkFlowPost> = arrayListOf()
) : Parcelable {

    /**
     * Each setter writes straight into the instance passed in and returns this builder, so calls
     * chain in any order and also change the caller's object.
     */
    class FluentBuilder(private var post: WorkFlowPost) {

        fun setIdToShare(id_usuario_compartir: String) = apply { post.id_usuario_compartir = id_usuario_compartir }
        fun setFinalizar(finalizar: String) = apply { post.finalizar = finalizar }
        fun setMessage(message: String) = apply { post.mensaje = message }
        fun setIdFormulario(id_formulario: String) = apply { post.id_formulario = id_formulario }
        fun setUUID(uuid: String) = apply { post.uuid = uuid }
        fun setFechaInicio(fecha_inicio: String) = apply { post.fecha_inicio = fecha_inicio }
        fun setFechaFinal(fecha_final: String) = apply { post.fecha_final = fecha_final }
        fun setIDUsuarioCreador(id_usuario_creador: String) = apply { post.id_usuario_creador = id_usuario_creador }
        fun setItems(items: ArrayList<ItemWorkFlowPost>) = apply { post.items = items }
        /**
         * Returns the very instance given to the constructor, not a copy.
         */
        fun build() = post

    }
}
