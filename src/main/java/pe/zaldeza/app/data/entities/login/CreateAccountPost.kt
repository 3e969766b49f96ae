/*
 * Immutable holder of eight non-null values, seven strings and the Boolean terms.
 */
package pe.zaldeza.app.data.entities.login

data class CreateAccountPost(
    val email: String,
    val names: String,
    val password: String,
    val phone: String,
    val plan_id: String,
    val tenant_id: String,
    val tenant_name: String,
    val terms: Boolean
)
