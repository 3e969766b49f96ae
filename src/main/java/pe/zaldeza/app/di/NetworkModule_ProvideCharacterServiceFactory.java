/*
 * Supplies ApiService for injection. get() pulls a Retrofit instance from its provider and passes
 * it to NetworkModule.INSTANCE.provideCharacterService. The static method does the same work for
 * callers holding a Retrofit directly.
 */
package pe.zaldeza.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pe.zaldeza.app.rest.ApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCharacterServiceFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCharacterServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Retrofit is resolved from the provider on every call rather than at construction.
    return provideCharacterService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCharacterServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCharacterServiceFactory(retrofitProvider);
  }

  public static ApiService provideCharacterService(Retrofit retrofit) {
    // A null service from the module raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCharacterService(retrofit));
  }
}
