/*
 * Supplies new MyZaldeZaViewModel objects. get pulls a MyEzFormRepository from the held provider
 * and passes it to newInstance, the direct constructor call. create and the public constructor
 * both just wrap a provider.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pe.zaldeza.app.data.repository.MyEzFormRepository;

public final class MyZaldeZaViewModel_Factory implements Factory<MyZaldeZaViewModel> {
  private final Provider<MyEzFormRepository> repositoryProvider;

  public MyZaldeZaViewModel_Factory(Provider<MyEzFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyZaldeZaViewModel get() {
    // A fresh view model comes from each call, and nothing is cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static MyZaldeZaViewModel_Factory create(
      Provider<MyEzFormRepository> repositoryProvider) {
    return new MyZaldeZaViewModel_Factory(repositoryProvider);
  }

  public static MyZaldeZaViewModel newInstance(MyEzFormRepository repository) {
    return new MyZaldeZaViewModel(repository);
  }
}
