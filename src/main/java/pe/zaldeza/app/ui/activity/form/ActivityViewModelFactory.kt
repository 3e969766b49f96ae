/*
 * Supplies the activity's default ViewModel factory on demand, through a function object that
 * returns ViewModelProvider.Factory when invoked.
 */
package pe.zaldeza.app.ui.activity.form

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }

}
