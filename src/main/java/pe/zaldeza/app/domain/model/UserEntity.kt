/*
 * Stores a user profile as a Room table row, and Room generates the id on insert when it is left
 * at 0. Every other column is a nullable string, credits included.
 */
package pe.zaldeza.app.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserEntity(@PrimaryKey(autoGenerate = true) var id: Int = 0,
                      var id_usuario: String? = null,
                      var nombre: String? = null,
                      var apellidos: String? = null,
                      var email: String? = null,
                      var imagen: String? = null,
                      var nacionalidad: String? = null,
                      var id_rol: String? = null,
                      var credits: String? = null
)
