/*
 * Declares one source of users, exposed as observable LiveData lists.
 */
package pe.zaldeza.app.database.datasource

import androidx.lifecycle.LiveData
import pe.zaldeza.app.domain.model.UserEntity

interface UserDataSource {
    fun getUsers(): LiveData<List<UserEntity>>
}
