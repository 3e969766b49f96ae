/*
 * Supplies the workflow view model's key string through a Dagger factory, with one factory
 * instance shared by every caller of create.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkFlowZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkFlowZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null, so a null never reaches the
    // key set.
    return Preconditions.checkNotNullFromProvides(WorkFlowZaldeZaViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create first reads it, so the single instance is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final WorkFlowZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkFlowZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
