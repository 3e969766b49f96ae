/*
 * Supplies RecordRepository for injection. Each get() takes a Context from its provider and asks
 * RecordAudioModule.INSTANCE to build the repository. The static provideRecorderRepository
 * performs the same step directly and refuses a null result.
 */
package pe.zaldeza.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pe.zaldeza.app.data.repository.RecordRepository;

public final class RecordAudioModule_ProvideRecorderRepositoryFactory implements Factory<RecordRepository> {
  private final Provider<Context> contextProvider;

  public RecordAudioModule_ProvideRecorderRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecordRepository get() {
    // The Context is looked up on each call, so nothing is held beyond the provider.
    return provideRecorderRepository(contextProvider.get());
  }

  public static RecordAudioModule_ProvideRecorderRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new RecordAudioModule_ProvideRecorderRepositoryFactory(contextProvider);
  }

  public static RecordRepository provideRecorderRepository(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RecordAudioModule.INSTANCE.provideRecorderRepository(context));
  }
}
