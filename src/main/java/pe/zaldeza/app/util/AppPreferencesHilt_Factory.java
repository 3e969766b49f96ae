/*
 * Builds AppPreferencesHilt objects for Dagger from a Context provider; get fetches a Context on
 * every call and hands it to newInstance.
 */
package pe.zaldeza.app.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesHilt_Factory implements Factory<AppPreferencesHilt> {
  private final Provider<Context> contextProvider;

  public AppPreferencesHilt_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferencesHilt get() {
    return newInstance(contextProvider.get());
  }

  public static AppPreferencesHilt_Factory create(Provider<Context> contextProvider) {
    return new AppPreferencesHilt_Factory(contextProvider);
  }

  /**
   * Constructs a new AppPreferencesHilt from the given Context; callers holding a Context can use
   * it without a provider.
   */
  public static AppPreferencesHilt newInstance(Context context) {
    return new AppPreferencesHilt(context);
  }
}
