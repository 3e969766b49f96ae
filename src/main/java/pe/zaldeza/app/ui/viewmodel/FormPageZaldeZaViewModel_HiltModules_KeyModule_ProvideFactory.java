/*
 * Supplies FormPageZaldeZaViewModel's key string through Factory<String>. get defers to the static
 * provide, which calls KeyModule.provide and rejects null. create hands out a single instance held
 * in InstanceHolder.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormPageZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FormPageZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FormPageZaldeZaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder, and with it this instance, once and thread-safely on
     * first access.
     */
    private static final FormPageZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormPageZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
