/*
 * Registers the recorder view model with Dagger: KeyModule adds its class name to a set of
 * strings, and BindsModule puts the view model into a ViewModel map under that same string.
 */
package pe.zaldeza.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecorderViewModel_HiltModules {
  private RecorderViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pe.zaldeza.app.ui.viewmodel.RecorderViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("pe.zaldeza.app.ui.viewmodel.RecorderViewModel")
    public abstract ViewModel binds(RecorderViewModel vm);
  }
}
