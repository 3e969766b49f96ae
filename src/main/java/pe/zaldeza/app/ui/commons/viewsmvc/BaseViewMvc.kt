/*
 * Base for view classes that inflate one layout when constructed and look up child views only
 * inside that root view.
 */
package pe.zaldeza.app.ui.commons.viewsmvc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

open class BaseViewMvc(
    private val layoutInflater: LayoutInflater,
    private val parent: ViewGroup?,
    @LayoutRes private val layoutId: Int
) {

    /**
     * Inflated with attachToRoot false, so the caller decides where the root view is added.
     */
    val rootView: View = layoutInflater.inflate(layoutId, parent, false)

    protected val context: Context
        get() = rootView.context


    protected fun <T : View> findViewById(@IdRes id: Int): T {
        return rootView.findViewById(id)
    }
}
