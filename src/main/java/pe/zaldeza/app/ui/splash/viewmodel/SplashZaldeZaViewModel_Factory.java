/*
 * Dagger factory that builds a new SplashZaldeZaViewModel on every get, pulling a
 * LoginEzFormRepository from the stored provider each time. The constructor and create both just
 * keep the provider. newInstance is the plain constructor call and can be used without a provider.
 */
package pe.zaldeza.app.ui.splash.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pe.zaldeza.app.data.repository.LoginEzFormRepository;

public final class SplashZaldeZaViewModel_Factory implements Factory<SplashZaldeZaViewModel> {
  private final Provider<LoginEzFormRepository> repositoryProvider;

  public SplashZaldeZaViewModel_Factory(Provider<LoginEzFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashZaldeZaViewModel get() {
    // Nothing is cached here: two get calls yield two view models, each holding whatever
    // repository the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SplashZaldeZaViewModel_Factory create(
      Provider<LoginEzFormRepository> repositoryProvider) {
    return new SplashZaldeZaViewModel_Factory(repositoryProvider);
  }

  public static SplashZaldeZaViewModel newInstance(LoginEzFormRepository repository) {
    return new SplashZaldeZaViewModel(repository);
  }
}
