package pe.zaldeza.app.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import pe.zaldeza.app.database.dao.MyFormDao
import pe.zaldeza.app.database.dao.StructureDao
import pe.zaldeza.app.database.dao.UserDao

/**
 * The version comes from DatabaseMigrations, so raising it there without adding a migration
 * triggers the destructive fallback.
 */
@Database(entities = [
  FormEntity::class, FormStructurePageEntity::class, FormStructurePageItemEntity::class,
  FormStructurePageItemOptionEntity::class, MyFormEntity::class, MyFormItemMediaEntity::class,
  MyFormItemEntity::class, UserEntity::class, FormMediaEntity::class, FormStructurePageSectionEntity::class,
  FormStructurePageOperationEntity::class, HtmlOffline::class], version = DatabaseMigrations.DB_VERSION, exportSchema = false)
abstract class ZaldeZaDatabase: RoomDatabase() {
  abstract fun myFormDao(): MyFormDao

  abstract fun structureDao(): StructureDao

  abstract fun userDao(): UserDao

  companion object {
    @Volatile
    private var INSTANCE: ZaldeZaDatabase? = null

    fun getDatabase(context: Context): ZaldeZaDatabase {
      return INSTANCE ?: synchronized(this) {
        // Using the application context keeps the database from holding on to an Activity.
        val instance = Room.databaseBuilder(
          context.applicationContext,
          ZaldeZaDatabase::class.java,
          "zaldeza-db"
        )
          .addMigrations(*DatabaseMigrations.getMIGRATIONS())
          .fallbackToDestructiveMigration()
          .build()
        INSTANCE = instance
        instance
      }
    }
  }
}
