/*
 * Contract for injecting dependencies into a ZaldeZaApplication; SingletonC implements it.
 */
package pe.zaldeza.app.application;

public interface ZaldeZaApplication_GeneratedInjector {
    void injectZaldeZaApplication(ZaldeZaApplication application);
}
