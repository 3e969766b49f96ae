/*
 * Factory<String> that returns LoginZaldeZaViewModel's key from KeyModule.provide after a null
 * check. get and provide give the same value, and create hands out the one instance from
 * InstanceHolder, built on first use.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginZaldeZaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
