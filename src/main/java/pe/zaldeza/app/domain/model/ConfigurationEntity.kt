/*
 * Plain holder of an id and nombre. Unlike AreaEntity, it has no Room annotations.
 */
package pe.zaldeza.app.domain.model

data class ConfigurationEntity(
    var id: Int = 0,
    var nombre: String? = null
)
