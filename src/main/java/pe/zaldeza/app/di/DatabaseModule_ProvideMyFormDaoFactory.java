/*
 * Supplies MyFormDao for injection. Each get() takes the current ZaldeZaDatabase from its provider
 * and asks DatabaseModule.INSTANCE for the DAO. The static provideMyFormDao does the same without
 * a factory instance and rejects a null result.
 */
package pe.zaldeza.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pe.zaldeza.app.database.ZaldeZaDatabase;
import pe.zaldeza.app.database.dao.MyFormDao;

public final class DatabaseModule_ProvideMyFormDaoFactory implements Factory<MyFormDao> {
  private final Provider<ZaldeZaDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideMyFormDaoFactory(Provider<ZaldeZaDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MyFormDao get() {
    // The database provider is queried on every call, not at construction.
    return provideMyFormDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMyFormDaoFactory create(
      Provider<ZaldeZaDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMyFormDaoFactory(appDatabaseProvider);
  }

  public static MyFormDao provideMyFormDao(ZaldeZaDatabase appDatabase) {
    // Throws NullPointerException if the module returns null, so no null DAO is handed out.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMyFormDao(appDatabase));
  }
}
