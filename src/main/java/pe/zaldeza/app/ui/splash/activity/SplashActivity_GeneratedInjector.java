/*
 * Interface with one method through which an injection component can fill the injected fields of a
 * given SplashActivity.
 */
package pe.zaldeza.app.ui.splash.activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
