/*
 * Refreshes Ifttt rows: when the captured holder has an adapter, it calls showHideIfttt at once
 * and the holder's refreshIfttt one second later.
 */
package pe.zaldeza.app.ui.adapter.form

import android.os.Handler

class RefreshIftttAction(
    private val holder: EZFormDynamicViewHolder
): (EZFormDynamicViewHolder) -> Unit  {
    /**
     * The holder passed as an argument is ignored; Handler() binds to the calling thread's Looper,
     * so invoke must run on a Looper thread.
     */
    override fun invoke(it: EZFormDynamicViewHolder) {
        if (holder.formDynamicAdapter != null) {
            holder.formDynamicAdapter!!.showHideIfttt()
            Handler().postDelayed({
                    holder.refreshIfttt()
            }, 1000)
        }
    }
}
