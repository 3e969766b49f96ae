package pe.zaldeza.app.domain.ro.request

/**
 * Request body for api/auth/login: {"email", "password"}.
 */
data class LoginRequest(
    var email: String? = null,
    var password: String? = null
)
