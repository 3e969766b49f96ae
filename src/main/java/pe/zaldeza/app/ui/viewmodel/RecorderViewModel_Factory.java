/*
 * Creates RecorderViewModel instances from a RecordRepository provider. Each get fetches one
 * repository and passes it to newInstance, the direct constructor call. The constructor and create
 * only keep the provider, so that field is the factory's sole state.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pe.zaldeza.app.data.repository.RecordRepository;

public final class RecorderViewModel_Factory implements Factory<RecorderViewModel> {
  private final Provider<RecordRepository> recorderRepositoryProvider;

  public RecorderViewModel_Factory(Provider<RecordRepository> recorderRepositoryProvider) {
    this.recorderRepositoryProvider = recorderRepositoryProvider;
  }

  @Override
  public RecorderViewModel get() {
    // Each call yields a new view model, and whether the repository is reused depends on the
    // provider.
    return newInstance(recorderRepositoryProvider.get());
  }

  public static RecorderViewModel_Factory create(
      Provider<RecordRepository> recorderRepositoryProvider) {
    return new RecorderViewModel_Factory(recorderRepositoryProvider);
  }

  public static RecorderViewModel newInstance(RecordRepository recorderRepository) {
    return new RecorderViewModel(recorderRepository);
  }
}
