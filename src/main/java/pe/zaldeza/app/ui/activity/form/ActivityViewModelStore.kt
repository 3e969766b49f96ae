/*
 * Supplies the activity's ViewModelStore on demand, through a function object that reads it from
 * the activity on each call.
 */
package pe.zaldeza.app.ui.activity.form

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }

}
