/*
 * Shows notification responses in a RecyclerView, one inflated item row per response. Assigning
 * arrayNotification redraws the whole list. Each bind unwraps the response's data and hands it to
 * the holder, which styles the title, body and date text views.
 */
package pe.zaldeza.app.ui.adapter.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.notification.NotificationZaldeZa
import pe.zaldeza.app.data.entities.notification.NotificationResponse
import pe.zaldeza.app.databinding.ItemNotificationBinding
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.TextViewBuilder

class NotificationAdapter :
    RecyclerView.Adapter<NotificationAdapter.NotificationHolder>() {
    /**
     * Assigning a new list refreshes every row. Changes made inside the list after it is assigned
     * do not pass through this setter, so they trigger no refresh.
     */
    var arrayNotification: List<NotificationResponse> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationHolder {
        val view = ItemNotificationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NotificationHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayNotification.count()
    }

    override fun onBindViewHolder(holder: NotificationHolder, position: Int) {
        // The non-null assertion throws if a response has null data, so every response in the list
        // must carry data.
        val item = arrayNotification[position].data!!
        holder.bindNotification(item)
    }

    class NotificationHolder(private val itemBinding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        lateinit var binding: ItemNotificationBinding

        fun bindNotification(notification: NotificationZaldeZa) {
            // The binding is filled only here, so reading it before the first bind throws because
            // it is lateinit.
            binding = itemBinding
            // A null title, body or date falls back to an empty string rather than failing.
            TextViewBuilder(binding.tviForm)
                .textString(notification.title ?: "")
                .textFont(Constants.EnumFonts.TTF_SEMI_BOLD)
                .textColor(R.color.colorBlacktext)
                .textSize(14f)
            TextViewBuilder(binding.tviDescription)
                .textString(notification.body ?: "")
                .textFont(Constants.EnumFonts.TTF_LIGHT)
                .textColor(R.color.colorGrayText)
                .setDynamicFont(12,14)
            TextViewBuilder(binding.tviDate)
                .textString(notification.date ?: "")
                .textFont(Constants.EnumFonts.TTF_LIGHT)
                .textColor(R.color.colorGrayDate)
                .textSize(10f)
        }
    }
}
