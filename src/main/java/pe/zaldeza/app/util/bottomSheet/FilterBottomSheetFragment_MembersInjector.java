/*
 * Fills the preferences field of a FilterBottomSheetFragment. create wraps a provider, and
 * injectMembers asks that provider for an AppPreferencesHilt on each call and hands the value to
 * injectPreferences, which assigns it.
 */
package pe.zaldeza.app.util.bottomSheet;

import dagger.MembersInjector;

import javax.inject.Provider;

import pe.zaldeza.app.util.AppPreferencesHilt;

public final class FilterBottomSheetFragment_MembersInjector implements MembersInjector<FilterBottomSheetFragment> {
  private final Provider<AppPreferencesHilt> preferencesProvider;

  public FilterBottomSheetFragment_MembersInjector(Provider<AppPreferencesHilt> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FilterBottomSheetFragment> create(
      Provider<AppPreferencesHilt> preferencesProvider) {
    return new FilterBottomSheetFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(FilterBottomSheetFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(FilterBottomSheetFragment instance,
      AppPreferencesHilt preferences) {
    // This writes the field directly, so preferences in FilterBottomSheetFragment cannot be
    // private.
    instance.preferences = preferences;
  }
}
