/*
 * Holds the terms and conditions text, which is null when it is not set.
 */
package pe.zaldeza.app.domain.model

data class TermsAndConditionsEntity(var terminos_condiciones: String? = null)
