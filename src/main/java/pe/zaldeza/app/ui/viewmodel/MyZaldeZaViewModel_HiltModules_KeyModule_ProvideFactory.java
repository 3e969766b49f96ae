/*
 * Factory<String> that gives MyZaldeZaViewModel's key. Both get and the static provide call
 * KeyModule.provide and reject null. create returns the single instance built on first use of
 * InstanceHolder.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One instance is shared because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyZaldeZaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
