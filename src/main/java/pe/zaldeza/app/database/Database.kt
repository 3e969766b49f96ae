package pe.zaldeza.app.database

import androidx.room.RoomDatabase
import pe.zaldeza.app.database.dao.MyFormDao
import pe.zaldeza.app.database.dao.StructureDao
import pe.zaldeza.app.database.dao.UserDao

/**
 * Room supplies the implementations of these abstract DAO getters.
 */
abstract class Database: RoomDatabase() {
    abstract fun structureDao(): StructureDao
    abstract fun userDao(): UserDao
    abstract fun myFormDao(): MyFormDao
}
