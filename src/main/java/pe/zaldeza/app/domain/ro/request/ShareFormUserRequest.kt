package pe.zaldeza.app.domain.ro.request

/**
 * One user a form is shared with, in ShareFormRequest.users.
 */
data class ShareFormUserRequest(
    var nombre: String? = null,
    var email: String? = null
)
