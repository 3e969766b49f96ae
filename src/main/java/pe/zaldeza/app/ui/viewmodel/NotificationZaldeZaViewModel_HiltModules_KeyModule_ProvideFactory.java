/*
 * Exposes NotificationZaldeZaViewModel's key string as a Factory<String>. get forwards to the
 * static provide, which returns KeyModule.provide after checking it isn't null. create always
 * returns the one instance kept by InstanceHolder.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationZaldeZaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first create call.
     */
    private static final NotificationZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
