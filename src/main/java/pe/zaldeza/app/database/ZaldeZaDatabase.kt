/*
 * Defines the Room database over the thirteen listed entity tables and hands out one shared
 * instance for the whole process. getDatabase builds it on the first call with the migrations from
 * DatabaseMigrations, and later calls from any thread return the same object. Data access goes
 * through the three abstract DAO accessors, which Room implements in generated code.
 */
package pe.zaldeza.app.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import pe.zaldeza.app.data.RoomConverters
import pe.zaldeza.app.data.entities.html.HtmlOffline
import pe.zaldeza.app.database.dao.MyFormDao
import pe.zaldeza.app.database.dao.StructureDao
import pe.zaldeza.app.database.dao.UserDao
import pe.zaldeza.app.domain.model.AreaEntity
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.FormStructureEntity
import pe.zaldeza.app.domain.model.FormStructurePageEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.FormStructurePageOperationEntity
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.domain.model.MyFormItemMediaEntity
import pe.zaldeza.app.domain.model.TenantEntity
import pe.zaldeza.app.domain.model.UserEntity

/**
 * version comes from DatabaseMigrations.DB_VERSION, so the schema number sits next to the
 * migration chain. exportSchema = false means Room writes no schema JSON at build time.
 */
@Database(entities = [
  UserEntity::class, TenantEntity::class, FormEntity::class, AreaEntity::class, FormStructureEntity::class,
  FormStructurePageEntity::class, FormStructurePageItemEntity::class, FormStructurePageItemOptionEntity::class,
  MyFormEntity::class, MyFormItemEntity::class, MyFormItemMediaEntity::class,
  FormStructurePageOperationEntity::class, HtmlOffline::class], version = DatabaseMigrations.DB_VERSION, exportSchema = false)
@TypeConverters(RoomConverters::class)
abstract class ZaldeZaDatabase: RoomDatabase() {
  abstract fun myFormDao(): MyFormDao

  abstract fun structureDao(): StructureDao

  abstract fun userDao(): UserDao

  companion object {
    @Volatile
    private var INSTANCE: ZaldeZaDatabase? = null

    fun getDatabase(context: Context): ZaldeZaDatabase {
      return INSTANCE ?: synchronized(this) {
        // The second null check inside synchronized stops two threads that both saw null from
        // building two databases. applicationContext keeps the singleton from holding on to an
        // Activity.
        val instance = INSTANCE ?: Room.databaseBuilder(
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
