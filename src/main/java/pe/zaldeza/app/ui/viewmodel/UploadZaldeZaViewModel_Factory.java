/*
 * Builds UploadZaldeZaViewModel objects for Dagger from two providers, one for the upload
 * repository and one for the login repository.
 */
package pe.zaldeza.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pe.zaldeza.app.data.repository.LoginEzFormRepository;
import pe.zaldeza.app.data.repository.UploadEzFormRepository;

public final class UploadZaldeZaViewModel_Factory implements Factory<UploadZaldeZaViewModel> {
  private final Provider<UploadEzFormRepository> repositoryProvider;

  private final Provider<LoginEzFormRepository> loginRepositoryProvider;

  public UploadZaldeZaViewModel_Factory(Provider<UploadEzFormRepository> repositoryProvider,
      Provider<LoginEzFormRepository> loginRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Fetches both repositories on every call, upload first and login second, and constructs a new
   * view model from them.
   */
  @Override
  public UploadZaldeZaViewModel get() {
    return newInstance(repositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static UploadZaldeZaViewModel_Factory create(
      Provider<UploadEzFormRepository> repositoryProvider,
      Provider<LoginEzFormRepository> loginRepositoryProvider) {
    return new UploadZaldeZaViewModel_Factory(repositoryProvider, loginRepositoryProvider);
  }

  /**
   * Argument order follows the view model constructor, upload repository first and login
   * repository second; the two types differ, so a swap fails to compile.
   */
  public static UploadZaldeZaViewModel newInstance(UploadEzFormRepository repository,
      LoginEzFormRepository loginRepository) {
    return new UploadZaldeZaViewModel(repository, loginRepository);
  }
}
