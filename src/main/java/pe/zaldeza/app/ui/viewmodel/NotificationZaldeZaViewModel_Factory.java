/*
 * Builds NotificationZaldeZaViewModel objects on demand. The factory stores a provider of
 * NotificationEzFormRepository, and each get asks it for a repository and hands that to
 * newInstance, which runs the view model's constructor. create is a static wrapper around the
 * constructor.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pe.zaldeza.app.data.repository.NotificationEzFormRepository;

public final class NotificationZaldeZaViewModel_Factory implements Factory<NotificationZaldeZaViewModel> {
  private final Provider<NotificationEzFormRepository> repositoryProvider;

  public NotificationZaldeZaViewModel_Factory(
      Provider<NotificationEzFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationZaldeZaViewModel get() {
    // The provider isn't read until get, so creating the repository waits until a view model is
    // requested.
    return newInstance(repositoryProvider.get());
  }

  public static NotificationZaldeZaViewModel_Factory create(
      Provider<NotificationEzFormRepository> repositoryProvider) {
    return new NotificationZaldeZaViewModel_Factory(repositoryProvider);
  }

  public static NotificationZaldeZaViewModel newInstance(NotificationEzFormRepository repository) {
    return new NotificationZaldeZaViewModel(repository);
  }
}
