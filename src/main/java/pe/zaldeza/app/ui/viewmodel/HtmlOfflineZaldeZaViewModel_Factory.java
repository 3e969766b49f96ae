/*
 * Produces HtmlOfflineZaldeZaViewModel objects for Dagger. Each get asks the stored provider for
 * an HtmlOfflineEzFormRepository and passes it to newInstance, which calls the view model's
 * constructor. create is a static alias for the constructor, which only saves the provider.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pe.zaldeza.app.data.repository.HtmlOfflineEzFormRepository;

public final class HtmlOfflineZaldeZaViewModel_Factory implements Factory<HtmlOfflineZaldeZaViewModel> {
  private final Provider<HtmlOfflineEzFormRepository> repositoryProvider;

  public HtmlOfflineZaldeZaViewModel_Factory(
      Provider<HtmlOfflineEzFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HtmlOfflineZaldeZaViewModel get() {
    // If the provider's get throws, the exception passes straight out and no view model is made.
    return newInstance(repositoryProvider.get());
  }

  public static HtmlOfflineZaldeZaViewModel_Factory create(
      Provider<HtmlOfflineEzFormRepository> repositoryProvider) {
    return new HtmlOfflineZaldeZaViewModel_Factory(repositoryProvider);
  }

  public static HtmlOfflineZaldeZaViewModel newInstance(HtmlOfflineEzFormRepository repository) {
    return new HtmlOfflineZaldeZaViewModel(repository);
  }
}
