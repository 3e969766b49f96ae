/*
 * Hilt module in the singleton component that builds the app's Room database and hands out its
 * three DAOs. Only the database provider is scoped with @Singleton. The DAO providers are
 * unscoped, so each injection calls the accessor again, always on that one database instance.
 */
package pe.zaldeza.app.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.database.dao.MyFormDao
import pe.zaldeza.app.database.dao.StructureDao
import pe.zaldeza.app.database.dao.UserDao

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * One database instance for the app. "zaldeza-db" is the file name on disk, so renaming it
     * opens a new, empty database.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext appContext: Context
    ): ZaldeZaDatabase {
        return Room.databaseBuilder(
            appContext,
            ZaldeZaDatabase::class.java,
            "zaldeza-db"
        ).build()
    }

    /**
     * Each injection of UserDao asks the shared database for it. This works the same way for the
     * MyFormDao and StructureDao providers below.
     */
    @Provides
    fun provideUserDao(
        appDatabase: ZaldeZaDatabase
    ): UserDao = appDatabase.userDao()

    @Provides
    fun provideMyFormDao(
        appDatabase: ZaldeZaDatabase
    ): MyFormDao = appDatabase.myFormDao()

    @Provides
    fun provideStructureDao(
        appDatabase: ZaldeZaDatabase
    ): StructureDao = appDatabase.structureDao()
}
