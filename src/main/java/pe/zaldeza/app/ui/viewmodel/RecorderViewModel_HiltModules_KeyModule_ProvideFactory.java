/*
 * Supplies the recorder view model's key string through a Dagger factory, with one factory
 * instance shared by every caller of create.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecorderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecorderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null, so a null never reaches the
    // key set.
    return Preconditions.checkNotNullFromProvides(RecorderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create first reads it, so the single instance is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RecorderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecorderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
