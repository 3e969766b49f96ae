/*
 * Supplies StructureDao for injection. Each get() fetches the current ZaldeZaDatabase from its
 * provider and hands it to DatabaseModule.INSTANCE. The static provideStructureDao can be called
 * directly and rejects a null DAO.
 */
package pe.zaldeza.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pe.zaldeza.app.database.ZaldeZaDatabase;
import pe.zaldeza.app.database.dao.StructureDao;

public final class DatabaseModule_ProvideStructureDaoFactory implements Factory<StructureDao> {
  private final Provider<ZaldeZaDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideStructureDaoFactory(
      Provider<ZaldeZaDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StructureDao get() {
    // The database is fetched anew on each call, so this factory holds no instance itself.
    return provideStructureDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideStructureDaoFactory create(
      Provider<ZaldeZaDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideStructureDaoFactory(appDatabaseProvider);
  }

  public static StructureDao provideStructureDao(ZaldeZaDatabase appDatabase) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStructureDao(appDatabase));
  }
}
