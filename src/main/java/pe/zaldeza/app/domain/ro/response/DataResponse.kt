/*
 * Maps one element of the array returned by getData. It has nullable scalar fields, all kept as
 * strings, plus a nested tenant object and a list of forms.
 */
package pe.zaldeza.app.domain.ro.response

import java.util.ArrayList

import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.TenantEntity

class DataResponse {
    var id_usuario: String? = null
    var id_rol: String? = null
    var id_tenant: String? = null
    var defecto: String? = null
    var fecha_creacion: String? = null
    var id_usuarios_tenant: String? = null
    var estado: String? = null
    var usuario_registro: String? = null

    var tenant: TenantEntity? = null
    var forms: ArrayList<FormEntity>? = null
}
