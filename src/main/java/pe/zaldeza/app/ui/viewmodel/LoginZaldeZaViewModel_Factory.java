/*
 * Creates LoginZaldeZaViewModel instances from a provider of LoginEzFormRepository. The provider
 * is fixed at construction, through create or the constructor. Every get requests a repository and
 * builds a new view model through newInstance, which can also be called directly when a repository
 * is already at hand.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pe.zaldeza.app.data.repository.LoginEzFormRepository;

public final class LoginZaldeZaViewModel_Factory implements Factory<LoginZaldeZaViewModel> {
  private final Provider<LoginEzFormRepository> repositoryProvider;

  public LoginZaldeZaViewModel_Factory(Provider<LoginEzFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginZaldeZaViewModel get() {
    // A new view model results from every call.
    return newInstance(repositoryProvider.get());
  }

  public static LoginZaldeZaViewModel_Factory create(
      Provider<LoginEzFormRepository> repositoryProvider) {
    return new LoginZaldeZaViewModel_Factory(repositoryProvider);
  }

  public static LoginZaldeZaViewModel newInstance(LoginEzFormRepository repository) {
    return new LoginZaldeZaViewModel(repository);
  }
}
