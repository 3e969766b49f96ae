/*
 * Maps the getTermsAndConditions response, where data starts as an empty DetailTermsResponse
 * rather than null.
 */
package pe.zaldeza.app.domain.ro.response

class TermsAndConditionsResponse {
    var message: String? = null
    var data : DetailTermsResponse = DetailTermsResponse()
}
