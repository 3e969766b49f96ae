/*
 * Wraps KeyModule.provide for HtmlOfflineZaldeZaViewModel in a Factory<String>. get calls the
 * static provide, which null-checks the key before returning it. create reuses one stateless
 * instance kept in InstanceHolder, so repeated calls return the same object.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HtmlOfflineZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HtmlOfflineZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than handing a null key onward.
    return Preconditions.checkNotNullFromProvides(HtmlOfflineZaldeZaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HtmlOfflineZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HtmlOfflineZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
