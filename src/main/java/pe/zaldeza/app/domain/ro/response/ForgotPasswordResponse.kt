package pe.zaldeza.app.domain.ro.response

/**
 * Answer of api/auth/password/email; the message is shown to the user.
 */
data class ForgotPasswordResponse(
    var message: String? = null
)
