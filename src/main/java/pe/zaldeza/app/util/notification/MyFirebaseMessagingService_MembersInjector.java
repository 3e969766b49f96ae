/*
 * Assigns an AppPreferencesHilt to a MyFirebaseMessagingService's preferences field. injectMembers
 * takes a value from the stored provider and passes it to the static injectPreferences, which can
 * also be called directly with a value.
 */
package pe.zaldeza.app.util.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import pe.zaldeza.app.util.AppPreferencesHilt;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<AppPreferencesHilt> preferencesProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<AppPreferencesHilt> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<AppPreferencesHilt> preferencesProvider) {
    return new MyFirebaseMessagingService_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(MyFirebaseMessagingService instance,
      AppPreferencesHilt preferences) {
    // This assigns the field directly, so preferences in MyFirebaseMessagingService must not be
    // private.
    instance.preferences = preferences;
  }
}
