/*
 * Builds a fresh FormPageZaldeZaViewModel on each get, using a FormPageEzFormRepository drawn from
 * the held provider at that moment. The constructor and create only store the provider.
 * newInstance is the direct construction path that get delegates to.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pe.zaldeza.app.data.repository.FormPageEzFormRepository;

public final class FormPageZaldeZaViewModel_Factory implements Factory<FormPageZaldeZaViewModel> {
  private final Provider<FormPageEzFormRepository> repositoryProvider;

  public FormPageZaldeZaViewModel_Factory(
      Provider<FormPageEzFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FormPageZaldeZaViewModel get() {
    // The repository is fetched per call, so its lifetime follows the provider's scope, not this
    // factory.
    return newInstance(repositoryProvider.get());
  }

  public static FormPageZaldeZaViewModel_Factory create(
      Provider<FormPageEzFormRepository> repositoryProvider) {
    return new FormPageZaldeZaViewModel_Factory(repositoryProvider);
  }

  public static FormPageZaldeZaViewModel newInstance(FormPageEzFormRepository repository) {
    return new FormPageZaldeZaViewModel(repository);
  }
}
