/*
 * Factory<String> over KeyModule.provide for PlayAudioViewModel. get and provide return the key
 * after a null check, and create always returns the one shared instance from InstanceHolder.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayAudioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayAudioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayAudioViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayAudioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayAudioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
