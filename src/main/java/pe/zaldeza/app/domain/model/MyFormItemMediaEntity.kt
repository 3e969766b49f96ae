/*
 * Describes one media file tied to a form as a Room row, holding its type, its value and an
 * uploaded flag that starts as false.
 */
package pe.zaldeza.app.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = MyFormItemMediaEntity.TABLE_NAME)
data class MyFormItemMediaEntity (
    @PrimaryKey
    var id: String = "",
    var uuid: String = "",
    var id_my_form: String?= null,
    var type: String?= null,
    var value: String?= null,
    var uploaded: Boolean = false
){
    companion object {
        const val TABLE_NAME = "MyFormItemMediaEntity"
    }
}
