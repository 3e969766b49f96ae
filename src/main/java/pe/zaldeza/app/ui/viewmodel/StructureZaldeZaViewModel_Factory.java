/*
 * Builds StructureZaldeZaViewModel objects for Dagger from a provider of the form repository the
 * view model needs.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pe.zaldeza.app.data.repository.StructureEzFormRepository;

public final class StructureZaldeZaViewModel_Factory implements Factory<StructureZaldeZaViewModel> {
  private final Provider<StructureEzFormRepository> repositoryProvider;

  public StructureZaldeZaViewModel_Factory(
      Provider<StructureEzFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Asks the provider for a repository on each call and passes it to newInstance, so every call
   * constructs a new view model.
   */
  @Override
  public StructureZaldeZaViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static StructureZaldeZaViewModel_Factory create(
      Provider<StructureEzFormRepository> repositoryProvider) {
    return new StructureZaldeZaViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; it bypasses the provider entirely.
   */
  public static StructureZaldeZaViewModel newInstance(StructureEzFormRepository repository) {
    return new StructureZaldeZaViewModel(repository);
  }
}
