/*
 * Sets the preferences field on a WorkFlowFilterBottomSheetFragment. The provider is held from
 * construction or create, injectMembers pulls one AppPreferencesHilt from it per call, and the
 * static injectPreferences performs the assignment.
 */
package pe.zaldeza.app.util.bottomSheet.workflow;

import dagger.MembersInjector;

import javax.inject.Provider;

import pe.zaldeza.app.util.AppPreferencesHilt;

public final class WorkFlowFilterBottomSheetFragment_MembersInjector implements MembersInjector<WorkFlowFilterBottomSheetFragment> {
  private final Provider<AppPreferencesHilt> preferencesProvider;

  public WorkFlowFilterBottomSheetFragment_MembersInjector(
      Provider<AppPreferencesHilt> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WorkFlowFilterBottomSheetFragment> create(
      Provider<AppPreferencesHilt> preferencesProvider) {
    return new WorkFlowFilterBottomSheetFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(WorkFlowFilterBottomSheetFragment instance) {
    // Each injection calls get again, so whether fragments share one AppPreferencesHilt depends on
    // how the provider is bound.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(WorkFlowFilterBottomSheetFragment instance,
      AppPreferencesHilt preferences) {
    // This is a direct field write, so the field must stay non-private.
    instance.preferences = preferences;
  }
}
