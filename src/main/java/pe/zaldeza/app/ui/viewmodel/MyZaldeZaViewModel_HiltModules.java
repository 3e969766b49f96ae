/*
 * Puts MyZaldeZaViewModel into a ViewModel map under its class name through BindsModule, and adds
 * that name to a set of strings through KeyModule.
 */
package pe.zaldeza.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyZaldeZaViewModel_HiltModules {
  private MyZaldeZaViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pe.zaldeza.app.ui.viewmodel.MyZaldeZaViewModel")
    public abstract ViewModel binds(MyZaldeZaViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to a Set<String> multibinding rather than binding a lone String.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "pe.zaldeza.app.ui.viewmodel.MyZaldeZaViewModel";
    }
  }
}
