package pe.zaldeza.app.domain.ro.response

/**
 * Holds the terms text carried in the data field of TermsAndConditionsResponse.
 */
class DetailTermsResponse {
    var terminos_condiciones: String? = null
}
