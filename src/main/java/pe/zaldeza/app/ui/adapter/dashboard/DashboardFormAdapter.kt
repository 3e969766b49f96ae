/*
 * Shows one scrolling dashboard list that mixes three kinds of items: the user's own forms
 * (MyFormEntity), form templates (FormEntity) and workflow forms shared between users
 * (SharedForm). getItemViewType turns each item's class, and for own forms its status, into a type
 * constant. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts
 * the item back, fills the row and wires the click callbacks. Every assignment to arrayDashboard
 * refreshes the whole list, and filterWorkFlow relies on that by rebuilding arrayDashboard from
 * arrayHistorySharedForm. The four callback properties are lateinit, so the owner must assign them
 * before the user taps a row or icon.
 */
package pe.zaldeza.app.ui.adapter.dashboard

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.workflow.SharedForm
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.Constants.EnumFonts
import pe.zaldeza.app.util.Convert
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.fillLinearLayout
import pe.zaldeza.app.util.fillTextViewWithImageLinearLayout
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.TextViewBuilder
import pe.zaldeza.styles.util.setCornerRadius

class DashboardFormAdapter() : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Full set of workflow forms, kept apart from what is displayed so that filterWorkFlow always
     * filters the complete list rather than an earlier filtered result. Until it is assigned,
     * filtering does nothing.
     */
    lateinit var arrayHistorySharedForm: List<SharedForm>
    /**
     * Items currently displayed, possibly of different classes. The list starts empty, so
     * getItemCount is 0 until data is assigned. The setter calls notifyDataSetChanged on every
     * assignment, even of the same list, so all visible rows are rebound with no diffing.
     */
    var arrayDashboard: List<Any> = ArrayList()
        //Setteará esta variable (array = value) y llama a notifyDataSetChanged()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. They must stay
     * distinct, and any value not listed there makes onCreateViewHolder throw.
     */
    companion object {
        const val TYPE_TEMPLATE = 1
        const val TYPE_FORM_ANOTHER = 2
        const val TYPE_FORM_FINISH = 3
        const val TYPE_FORM_PARTIAL_SYNC = 4
        const val TYPE_WORKFLOW = 5
    }

    /**
     * Tap callbacks that receive the position at bind time and the item. Each is lateinit, so
     * invoking one before it is assigned throws UninitializedPropertyAccessException.
     * itemClickListener serves both own-form row types, and itemWorkFlowPDFClickListener is tied
     * only to the PDF icon of workflow rows.
     */
    lateinit var itemClickListener: (Int, MyFormEntity) -> Unit
    lateinit var itemTemplateFormClickListener: (Int, FormEntity) -> Unit
    lateinit var itemWorkFlowFormClickListener: (Int, SharedForm) -> Unit
    lateinit var itemWorkFlowPDFClickListener: (Int, SharedForm) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            TYPE_TEMPLATE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_template_form, parent, false)
                DashboardTemplateHolder(view)
            }
            TYPE_FORM_ANOTHER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dashboard_form, parent, false)
                DashboardFormAnotherHolder(view)
            }
            // Finished and partially synced forms share one layout and holder; getSyncValue tells
            // them apart again through the item's status.
            TYPE_FORM_FINISH, TYPE_FORM_PARTIAL_SYNC -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dashboard_form_partial_finish, parent, false)
                DashboardFormPartialFinishHolder(view)
            }
            TYPE_WORKFLOW -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_workflow_form, parent, false)
                DashboardWorkFlowHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The type comes from the runtime class of the item. For example, a MyFormEntity whose status
     * maps to FORM_PARTIAL_SYNC yields 4, one in any other non-finished state yields 2, and a
     * FormEntity yields 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (arrayDashboard[position]) {
            is MyFormEntity -> {
                // status is force-unwrapped, so an own form with a null status throws here before
                // its row is created.
                return when (EnumEZFormState.fromValue((arrayDashboard[position] as MyFormEntity).status!!)) {
                    EnumEZFormState.FORM_FINISH -> TYPE_FORM_FINISH
                    EnumEZFormState.FORM_PARTIAL_SYNC -> TYPE_FORM_PARTIAL_SYNC
                    else -> TYPE_FORM_ANOTHER
                }
            }
            is FormEntity -> TYPE_TEMPLATE
            is SharedForm -> TYPE_WORKFLOW
            else -> {
                // Items of any other class also get the workflow type, so they reach
                // DashboardWorkFlowHolder and are cast to SharedForm when bound.
                TYPE_WORKFLOW
            }
        }
    }

    override fun getItemCount(): Int = arrayDashboard.size

    /**
     * Dispatches on the holder's class, not the item's, relying on getItemViewType having produced
     * a holder that matches the item at this position; the casts below depend on that pairing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = arrayDashboard[position]
        when (holder) {
            is DashboardFormAnotherHolder -> {
                holder.bind(item as MyFormEntity)
                // The listener is replaced on every bind, so a recycled view always reports the
                // item and position it currently shows.
                holder.itemView.onClick {
                    itemClickListener(position, item as MyFormEntity)
                }
            }
            is DashboardFormPartialFinishHolder -> {
                holder.bind(item as MyFormEntity)
                holder.itemView.onClick {
                    itemClickListener(position, item as MyFormEntity)
                }
            }
            is DashboardTemplateHolder -> {
                holder.bind(item as FormEntity)
                holder.itemView.onClick {
                    itemTemplateFormClickListener(position, item as FormEntity)
                }
            }
            is DashboardWorkFlowHolder -> {
                holder.bind(item as SharedForm)
                holder.itemView.onClick {
                    itemWorkFlowFormClickListener(position, item)
                }
                // The PDF icon gets its own listener, separate from the row listener above, and is
                // looked up inside the row on each bind.
                holder.itemView.findViewById<ImageView>(R.id.iviPDFWorkFlow).onClick {
                    itemWorkFlowPDFClickListener(position, item as SharedForm)
                }
            }
            else -> throw IllegalArgumentException()
        }
    }

    inner class DashboardTemplateHolder(private val view: View) :
        BaseViewHolder<FormEntity>(view) {

        /**
         * structure, area, titulo and id_formulario are force-unwrapped, so a template missing any
         * of them throws during binding. Glide shows the placeholder drawable while loading and
         * the same drawable if loading fails.
         */
        override fun bind(item: FormEntity) {
            Glide.with(itemView.context).load(item.structure!!.area!!.icono).placeholder(R.drawable.placeholder_imagen).error(R.drawable.placeholder_imagen).into(itemView.findViewById<ImageView>(R.id.iviTemplate))
            val textViewTittle = itemView.findViewById<TextView>(R.id.tviTitleTemplate)
            TextViewBuilder(textViewTittle).textString(item.titulo!!).textFont(EnumFonts.TTF_SEMI_BOLD)
                .textColor(R.color.colorBlacktext).textSize(12F)

            val textViewId = view.findViewById<TextView>(R.id.tviTemplateId)
            TextViewBuilder(textViewId).textString("ID " + item.id_formulario!!)
                .textFont(EnumFonts.TTF_SEMI_BOLD).textColor(R.color.colorBlacktext).textSize(10F)

            // Visibility is set in both branches because holders are recycled: a description
            // hidden for one template must be shown again when the view is reused for a template
            // that has one.
            if (item.short_description.isNullOrEmpty()){
                itemView.findViewById<TextView>(R.id.tviTemplateDescription).isVisible = false
            }else{
                itemView.findViewById<TextView>(R.id.tviTemplateDescription).isVisible = true
                val textViewDescription = itemView.findViewById<TextView>(R.id.tviTemplateDescription)
                TextViewBuilder(textViewDescription).textString(item.short_description!!)
                    .textFont(EnumFonts.TTF_LIGHT)
                    .textColor(R.color.colorGrayText).textSize(14F)
            }

        }
    }

    /**
     * Row for an own form in any state other than finished or partially synced.
     */
    inner class DashboardFormAnotherHolder(private val view: View) :
        BaseViewHolder<MyFormEntity>(view) {

        override fun bind(item: MyFormEntity) {

            Glide.with(itemView.context).load(item.icono).placeholder(R.drawable.placeholder_imagen).error(R.drawable.placeholder_imagen).into(view.findViewById<ImageView>(R.id.iviProduct))

            val textToShow = view.findViewById<TextView>(R.id.tviId)
            TextViewBuilder(textToShow).textString("ID " + item.id_formulario!!)
                .textFont(EnumFonts.TTF_SEMI_BOLD).textColor(R.color.colorBlacktext).textSize(10F)

            // The prominent values arrive as one comma-separated string; for example, "A,B,C" is
            // split into three entries for fillLinearLayout. The block is hidden when the string
            // is null or empty and shown again otherwise, for the same recycling reason as in the
            // template row.
            if (item.valueToShow.isNullOrEmpty()) {
                view.findViewById<LinearLayout>(R.id.llaProminent).isVisible = false
            } else {
                view.findViewById<LinearLayout>(R.id.llaProminent).isVisible = true
                fillLinearLayout(
                    view.findViewById<LinearLayout>(R.id.llaProminent),
                    item.valueToShow!!.split(",").toList(),
                )
            }

            val textViewForm = view.findViewById<TextView>(R.id.tviForm)
            TextViewBuilder(textViewForm).textString(item.titulo!!).textFont(EnumFonts.TTF_BOLD)
                .textColor(R.color.colorBlacktext).setDynamicFont(10, 14)

            val textViewDate = view.findViewById<TextView>(R.id.tviDate)
            // start_date is read with the 24-hour pattern and rewritten with a 12-hour clock and
            // AM/PM marker, so a time of 14:30 appears as 02:30 with the PM marker. start_date
            // must be non-null.
            TextViewBuilder(textViewDate).textString(
                Convert().formatDate(item.start_date!!, "dd/MM/yyyy HH:mm", "dd/MM/yyyy, hh:mm a").toString()
            ).textFont(EnumFonts.TTF_REGULAR)
                .textColor(R.color.colorBlueDate).textSize(12F)
        }
    }

    /**
     * Row for a shared workflow form. Its state label color, date wording and PDF icon visibility
     * all follow the state parsed from estado_compartido.
     */
    inner class DashboardWorkFlowHolder(private val view: View) :
        BaseViewHolder<SharedForm>(view) {

        override fun bind(item: SharedForm) {
            // The result of fromValue is force-unwrapped, so an estado_compartido that maps to no
            // known state throws here and the row is not bound.
            val state = Constants.EnumWorkFlowStateForm.fromValue(item.estado_compartido)!!

            Glide.with(itemView.context).load(item.area.icono).placeholder(R.drawable.placeholder_imagen).error(R.drawable.placeholder_imagen).into(itemView.findViewById<ImageView>(R.id.iviWorkFlow))

            val textStateForm = itemView.findViewById<TextView>(R.id.tviStateForm)
            TextViewBuilder(textStateForm).textString(item.estado_compartido).textFont(EnumFonts.TTF_BOLD)
                .textColor(R.color.colorWhite).textSize(8F)

            shapeStateWorkFlow(state)

            val textViewTittle = itemView.findViewById<TextView>(R.id.tviTitleWorkFlow)
            TextViewBuilder(textViewTittle).textString(item.titulo).textFont(EnumFonts.TTF_SEMI_BOLD)
                .textColor(R.color.colorBlacktext)

            // Visibility uses the same null-or-empty test as the fill below, so an item without
            // prominent values hides a block left visible by a previously bound item.
            itemView.findViewById<LinearLayout>(R.id.llaWorkflowProminent).isVisible =
                item.valor_item_mostrar.isNullOrEmpty().not()
            if (item.valor_item_mostrar.isNullOrEmpty().not()) fillLinearLayout(
                itemView.findViewById<LinearLayout>(R.id.llaWorkflowProminent),
                item.valor_item_mostrar!!.split(",").toList(),
            )

            // The three localized labels go to getArrayUser, and its result fills the creator and
            // sender area of the row.
            fillTextViewWithImageLinearLayout(
                itemView.findViewById<LinearLayout>(R.id.llaWorkflowCreateSend),
                item.getArrayUser(
                    itemView.context.getString(R.string.wf_create_and_send_by),
                    itemView.context.getString(R.string.wf_create_by),
                    itemView.context.getString(R.string.wf_send_by)
                ),
            )

            val textViewId = view.findViewById<TextView>(R.id.tviWorkFlowId)
            TextViewBuilder(textViewId).textString("ID ${item.id_formulario}").textFont(EnumFonts.TTF_SEMI_BOLD)
                .textColor(R.color.colorBlacktext).textSize(10F)

            val textViewDate = view.findViewById<TextView>(R.id.tviWorkFlowDate)
            // fecha_registro is formatted and wrapped in a state-specific phrase by
            // dateStateWorkFlow.
            TextViewBuilder(textViewDate).textString(
                dateStateWorkFlow(
                    state,
                    item.fecha_registro
                ),
            ).textFont(EnumFonts.TTF_REGULAR).textColor(R.color.colorBlueDate)
                .textSize(10F)

            // The PDF icon is only shown for received forms
            view.findViewById<ImageView>(R.id.iviPDFWorkFlow).isInvisible = state != Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_RECEIVED
        }

        /**
         * For received forms, returns the shared-by text with the user name inserted; for every
         * other state, returns an empty string.
         */
        private fun sharedByStateWorkFlow(
            state: Constants.EnumWorkFlowStateForm,
            user: String
        ): String {
            return when (state) {
                Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_RECEIVED -> {
                    ZaldeZaApplication.resourses.getString(
                        R.string.wf_shared_by,
                        user
                    )
                }
                else -> ""
            }
        }

        /**
         * Picks a color per state, and every state not listed, such as finished, falls back to the
         * green color. The color goes on a new rounded GradientDrawable that becomes the state
         * label's background. Building a fresh drawable on each bind means no two rows share one
         * instance, so recoloring one row cannot change another.
         */
        private fun shapeStateWorkFlow(state: Constants.EnumWorkFlowStateForm) {
            val colorState = when (state) {
                Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_RECEIVED -> {
                    R.color.colorGrayReceived
                }
                Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_SENT -> {
                    R.color.colorBlueSent
                }
                Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_REJECTED -> {
                    R.color.colorRedRejected
                }
                else -> {
                    R.color.colorGreenUnselected
                }
            }
            val shape = GradientDrawable()
            shape.setCornerRadius(0F, 16F, 0F, 16F, 0F)
            shape.setColor(
                ResourcesCompat.getColor(ZaldeZaApplication.resourses, colorState, null),
            )
            itemView.findViewById<TextView>(R.id.tviStateForm).background = shape
        }

        /**
         * Formats the date once with the same patterns as the own-form rows, then inserts it into
         * the string resource for the state. Received, sent, rejected and finished each have their
         * own text, and any other state reuses the sent wording.
         */
        private fun dateStateWorkFlow(state: Constants.EnumWorkFlowStateForm, date: String): String {
            val formatDate = Convert().formatDate(date, "dd/MM/yyyy HH:mm", "dd/MM/yyyy, hh:mm a").toString()
            return when (state) {
                Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_RECEIVED -> {
                    ZaldeZaApplication.resourses.getString(
                        R.string.wf_date_received,
                        formatDate
                    )
                }
                Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_SENT -> {
                    ZaldeZaApplication.resourses.getString(
                        R.string.wf_date_sent,
                        formatDate
                    )
                }
                Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_REJECTED -> {
                    ZaldeZaApplication.resourses.getString(
                        R.string.wf_date_rejected,
                        formatDate
                    )
                }
                Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_FINISHED -> {
                    ZaldeZaApplication.resourses.getString(
                        R.string.wf_date_finished,
                        formatDate
                    )
                }
                else -> {
                    ZaldeZaApplication.resourses.getString(
                        R.string.wf_date_sent,
                        formatDate
                    )
                }
            }
        }
    }

    /**
     * Filters only the workflow history; if arrayHistorySharedForm was never set, the call leaves
     * the list unchanged. Both branches assign arrayDashboard, so the setter refreshes the list.
     */
    fun filterWorkFlow(stateWorkFlow: Constants.EnumWorkFlowStateForm) {
        if (this::arrayHistorySharedForm.isInitialized) {
            when (stateWorkFlow) {
                Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_ALL -> {
                    arrayDashboard = arrayHistorySharedForm
                }
                else -> {
                    // Matching uses contains, so an item is kept when the state's value appears
                    // anywhere inside estado_compartido, not only when the two are equal.
                    arrayDashboard =
                        arrayHistorySharedForm.filter { it.estado_compartido.contains(stateWorkFlow.value) }
                }
            }
        }
    }

    /**
     * Row for finished or partially synced own forms, adding a sync-status label to the fields
     * DashboardFormAnotherHolder shows.
     */
    inner class DashboardFormPartialFinishHolder(private val view: View) :
        BaseViewHolder<MyFormEntity>(view) {

        /**
         * Returns the upload progress text. A finished form with media and a partially synced form
         * both get upload_one_from_two, a finished form without media gets upload_zero_to_one, and
         * any other status gets an empty string. status is force-unwrapped here as well.
         */
        fun getSyncValue(item: MyFormEntity): String {
            return when (EnumEZFormState.fromValue(item.status!!)) {
                EnumEZFormState.FORM_FINISH -> {
                    if (item.isFormHasMedia) {
                        itemView.context.resources.getString(R.string.upload_one_from_two)
                    } else {
                        itemView.context.resources.getString(R.string.upload_zero_to_one)
                    }
                }
                EnumEZFormState.FORM_PARTIAL_SYNC -> itemView.context.resources.getString(R.string.upload_one_from_two)
                else -> {
                    ""
                }
            }
        }

        override fun bind(item: MyFormEntity) {
            Glide.with(itemView.context).load(item.icono).placeholder(R.drawable.placeholder_imagen).error(R.drawable.placeholder_imagen).into(view.findViewById<ImageView>(R.id.iviProductPartialFinish))

            // With an empty sync value, the label still reads "SINCRO " with a trailing space.
            val sync = "SINCRO ${getSyncValue(item)}"
            val textViewSyncState = itemView.findViewById<TextView>(R.id.tviStateSync)
            TextViewBuilder(textViewSyncState).textString(sync).textFont(EnumFonts.TTF_BOLD)
                .textColor(R.color.colorGrayText).textSize(10F)

            // The label background is rebuilt on every bind, as for the workflow state label, but
            // always in the gray form color.
            val shape = GradientDrawable()
            shape.setCornerRadius(0F, 16F, 16F, 16F, 16F)
            shape.setColor(
                ResourcesCompat.getColor(ZaldeZaApplication.resourses, R.color.colorGrayForm, null)
            )
            itemView.findViewById<TextView>(R.id.tviStateSync).background = shape

            val textToShow = view.findViewById<TextView>(R.id.tviIdPartialFinish)
            TextViewBuilder(textToShow).textString("ID " + item.id_formulario!!)
                .textFont(EnumFonts.TTF_SEMI_BOLD).textColor(R.color.colorBlacktext).textSize(10F)

            // Same comma-separated handling and visibility reset as in DashboardFormAnotherHolder,
            // applied to this layout's own view ids.
            if (item.valueToShow.isNullOrEmpty()) {
                view.findViewById<LinearLayout>(R.id.llaProminentPartialFinish).isVisible =
                    false
            } else {
                view.findViewById<LinearLayout>(R.id.llaProminentPartialFinish).isVisible =
                    true
                fillLinearLayout(
                    view.findViewById<LinearLayout>(R.id.llaProminentPartialFinish),
                    item.valueToShow!!.split(",").toList(),
                )
            }

            val textViewForm = view.findViewById<TextView>(R.id.tviFormPartialFinish)
            TextViewBuilder(textViewForm).textString(item.titulo!!).textFont(EnumFonts.TTF_BOLD)
                .textColor(R.color.colorBlacktext).setDynamicFont(10, 14)

            val textViewDate = view.findViewById<TextView>(R.id.tviDatePartialFinish)
            // Same date conversion as the other own-form row; start_date must be non-null.
            TextViewBuilder(textViewDate).textString(
                Convert().formatDate(item.start_date!!, "dd/MM/yyyy HH:mm", "dd/MM/yyyy, hh:mm a").toString()
            ).textFont(EnumFonts.TTF_REGULAR)
                .textColor(R.color.colorBlueDate).textSize(12F)
        }
    }
}
