/*
 * Sets a SplashActivity's preferences field from a Provider of AppPreferencesHilt. The constructor
 * and create only store the provider. Each injectMembers call pulls one value from it and passes
 * that value to the static injectPreferences, which does the assignment.
 */
package pe.zaldeza.app.ui.splash.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import pe.zaldeza.app.util.AppPreferencesHilt;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * This provider is queried once per injectMembers call. Whether activities share one
   * AppPreferencesHilt therefore depends on the provider's scope.
   */
  private final Provider<AppPreferencesHilt> preferencesProvider;

  public SplashActivity_MembersInjector(Provider<AppPreferencesHilt> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AppPreferencesHilt> preferencesProvider) {
    return new SplashActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(SplashActivity instance, AppPreferencesHilt preferences) {
    // Writes straight to the field, so preferences must be reachable from this package. A null
    // argument is stored as is.
    instance.preferences = preferences;
  }
}
