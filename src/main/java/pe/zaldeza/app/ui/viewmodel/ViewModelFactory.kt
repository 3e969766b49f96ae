/*
 * Holds one repository of any type and, when asked for a ViewModel, builds the one that matches
 * that repository's runtime type, passing the repository in as its data-source interface.
 */
package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pe.zaldeza.app.rest.datasource.LoginDataSource
import pe.zaldeza.app.rest.datasource.MyFormDataSource
import pe.zaldeza.app.rest.datasource.WorkFlowDataSource
import pe.zaldeza.app.rest.repository.LoginRepository
import pe.zaldeza.app.rest.repository.MyFormRepository
import pe.zaldeza.app.rest.repository.WorkFlowRepository

/**
 * Factory that picks the ViewModel from the type of the given repository.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory<I>(private val repository : I)
    : ViewModelProvider.Factory {

    /**
     * modelClass is never read, and the unchecked cast to T cannot verify it, so callers must
     * request the matching class. A null or unlisted repository reaches else and throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            repository is LoginRepository ->
                LoginViewModel(repository as LoginDataSource) as T
            repository is MyFormRepository ->
                MyFormViewModel(repository as MyFormDataSource) as T
            repository is WorkFlowRepository ->
                WorkFlowViewModel(repository as WorkFlowDataSource) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
