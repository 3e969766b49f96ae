/*
 * Makes a new PlayAudioViewModel on each get, using a PlayAudioRepository freshly taken from the
 * held provider. The constructor and create just store the provider. newInstance is the bare
 * constructor call that get uses.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pe.zaldeza.app.data.repository.PlayAudioRepository;

public final class PlayAudioViewModel_Factory implements Factory<PlayAudioViewModel> {
  private final Provider<PlayAudioRepository> repositoryProvider;

  public PlayAudioViewModel_Factory(Provider<PlayAudioRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayAudioViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PlayAudioViewModel_Factory create(
      Provider<PlayAudioRepository> repositoryProvider) {
    return new PlayAudioViewModel_Factory(repositoryProvider);
  }

  public static PlayAudioViewModel newInstance(PlayAudioRepository repository) {
    return new PlayAudioViewModel(repository);
  }
}
