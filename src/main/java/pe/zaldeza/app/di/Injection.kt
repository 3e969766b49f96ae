/*
 * Builds ViewModelProvider.Factory objects by hand, outside Hilt, for the login, form and workflow
 * screens. Each method first gets a database from ZaldeZaDatabase.getDatabase(context). It then
 * wraps that database in the matching repository and gives the repository to ViewModelFactory as
 * its data-source interface. Every call creates a new repository and factory.
 */
package pe.zaldeza.app.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.rest.datasource.LoginDataSource
import pe.zaldeza.app.rest.datasource.MyFormDataSource
import pe.zaldeza.app.rest.datasource.WorkFlowDataSource
import pe.zaldeza.app.rest.repository.LoginRepository
import pe.zaldeza.app.rest.repository.MyFormRepository
import pe.zaldeza.app.rest.repository.WorkFlowRepository
import pe.zaldeza.app.ui.viewmodel.ViewModelFactory

object Injection {
    fun provideLoginViewModelFactory(context: Context): ViewModelProvider.Factory {
        val database = ZaldeZaDatabase.getDatabase(context)
        // The cast sets the static type given to ViewModelFactory to the data-source interface,
        // not the concrete repository. The other two methods do the same.
        val repository = LoginRepository(database) as LoginDataSource
        return ViewModelFactory(repository)
    }

    fun provideMyFormViewModelFactory(context: Context) : ViewModelProvider.Factory {
        val database = ZaldeZaDatabase.getDatabase(context)
        val repository = MyFormRepository(database) as MyFormDataSource
        return ViewModelFactory(repository)
    }

    fun provideWorkFlowViewModelFactory(context: Context) : ViewModelProvider.Factory {
        val database = ZaldeZaDatabase.getDatabase(context)
        val repository = WorkFlowRepository(database) as WorkFlowDataSource
        return ViewModelFactory(repository)
    }
}
