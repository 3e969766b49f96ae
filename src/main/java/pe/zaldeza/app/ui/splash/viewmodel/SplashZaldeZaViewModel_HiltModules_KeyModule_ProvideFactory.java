/*
 * Factory<String> for KeyModule's key. get and the static provide both return KeyModule.provide()
 * after a non-null check. create always returns one shared instance, which is built on first use
 * of InstanceHolder.
 */
package pe.zaldeza.app.ui.splash.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide ever returns null, so a null key is never passed
    // on.
    return Preconditions.checkNotNullFromProvides(SplashZaldeZaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SplashZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
