/*
 * Builds WorkFlowZaldeZaViewModel objects for Dagger from a provider of the workflow repository
 * the view model needs.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pe.zaldeza.app.data.repository.WorkFlowEzFormRepository;

public final class WorkFlowZaldeZaViewModel_Factory implements Factory<WorkFlowZaldeZaViewModel> {
  private final Provider<WorkFlowEzFormRepository> repositoryProvider;

  public WorkFlowZaldeZaViewModel_Factory(
      Provider<WorkFlowEzFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Asks the provider for a repository on each call and passes it to newInstance, so every call
   * constructs a new view model.
   */
  @Override
  public WorkFlowZaldeZaViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static WorkFlowZaldeZaViewModel_Factory create(
      Provider<WorkFlowEzFormRepository> repositoryProvider) {
    return new WorkFlowZaldeZaViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; it bypasses the provider entirely.
   */
  public static WorkFlowZaldeZaViewModel newInstance(WorkFlowEzFormRepository repository) {
    return new WorkFlowZaldeZaViewModel(repository);
  }
}
