package pe.zaldeza.app.data

import androidx.room.TypeConverter

class RoomConverters {
    @TypeConverter
    fun listToString(values: List<Float>): String {
        return values.map { it.toString() }.joinToString(",")
    }

    @TypeConverter
    fun stringToList(value: String): List<Float> {
        // An empty list is stored as an empty string
        if (value.isEmpty()) return ArrayList()
        // For example, "1.5,2.0" gives [1.5, 2.0]. Any piece that is not a float throws
        // NumberFormatException.
        return value
                .split(",")
                .map { it.toFloat() }
    }
}
