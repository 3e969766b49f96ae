/*
 * Room access to the locally stored users: full reads, single reads by id_usuario, a LiveData of
 * up to two rows, a replace-on-key insert and a delete of all rows.
 */
package pe.zaldeza.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import pe.zaldeza.app.domain.model.UserEntity

@Dao
interface UserDao {
    @Query("Select * from userentity")
    fun getUsers(): List<UserEntity>

    @Query("Select * from userentity where id_usuario = :id_usuario limit 1")
    fun getUser(id_usuario:String): UserEntity?

    @Query("Select * from userentity where id_usuario = :id_usuario limit 1")
    fun getUserSuspend(id_usuario:String): UserEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(vararg user: UserEntity)

    @Query("DELETE FROM userentity")
    fun deleteUser()

    /**
     * limit 2 with no order by caps the observed list at two rows.
     */
    @Query("Select * from userentity limit 2")
    fun getUsersLiveData(): LiveData<List<UserEntity>>
}
