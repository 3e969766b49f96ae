/*
 * Holds two Dagger modules for SplashZaldeZaViewModel. BindsModule puts the view model into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings.
 */
package pe.zaldeza.app.ui.splash.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashZaldeZaViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a holder for the nested modules only.
   */
  private SplashZaldeZaViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string KeyModule.provide returns, so the two entries are paired
     * through that value.
     */
    @Binds
    @IntoMap
    @StringKey("pe.zaldeza.app.ui.splash.viewmodel.SplashZaldeZaViewModel")
    public abstract ViewModel binds(SplashZaldeZaViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pe.zaldeza.app.ui.splash.viewmodel.SplashZaldeZaViewModel";
    }
  }
}
