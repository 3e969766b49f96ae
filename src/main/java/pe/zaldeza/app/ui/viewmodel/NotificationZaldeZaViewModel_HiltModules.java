/*
 * Two Dagger modules for NotificationZaldeZaViewModel. BindsModule makes it available as a
 * ViewModel in a map keyed by its fully qualified class name, and KeyModule contributes that same
 * name to a set of strings.
 */
package pe.zaldeza.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationZaldeZaViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two modules.
   */
  private NotificationZaldeZaViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pe.zaldeza.app.ui.viewmodel.NotificationZaldeZaViewModel")
    public abstract ViewModel binds(NotificationZaldeZaViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pe.zaldeza.app.ui.viewmodel.NotificationZaldeZaViewModel";
    }
  }
}
