package pe.zaldeza.app.domain.ro.response

import pe.zaldeza.app.domain.model.UserEntity

/**
 * Answer of api/auth/login: the session token, its type (sent before it in Authorization) and the user.
 */
data class LoginResponse(
    var access_token: String? = null,
    var token_type: String? = null,
    var user: UserEntity? = null
)
