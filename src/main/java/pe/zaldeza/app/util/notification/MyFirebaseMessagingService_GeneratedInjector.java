/*
 * Declares the method a component uses to inject MyFirebaseMessagingService's members.
 */
package pe.zaldeza.app.util.notification;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
