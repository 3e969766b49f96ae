/*
 * Presents a full-screen, non-cancelable dialog listing five fixed workflow-state filters, each
 * with a localized label. The caller must assign itemClickDialog before the user taps an item. A
 * tap passes the chosen FilterWorkFlowState to that callback and then dismisses the dialog, while
 * the cancel button dismisses without a choice. Views are styled in onViewCreated, and onStart
 * stretches the dialog window to fill the screen.
 */
package pe.zaldeza.app.ui.activity.workflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.workflow.FilterWorkFlowState
import pe.zaldeza.app.ui.adapter.workflow.WorkFlowStateAdapter
import pe.zaldeza.app.util.Constants.EnumFonts
import pe.zaldeza.app.util.Constants.EnumWorkFlowStateForm
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class FilterWorkflowStateDialog : DialogFragment() {

    companion object

    // Objects
    private lateinit var adapter: WorkFlowStateAdapter
    /**
     * Being lateinit, this throws UninitializedPropertyAccessException if an item is tapped before
     * the host assigns it.
     */
    lateinit var itemClickDialog: (FilterWorkFlowState) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Back presses and outside touches do not close the dialog; only the cancel button or
        // picking an item does.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.dialog_filter_workflow_state,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only font, color and size are set here; this class assigns no text to the title or to
        // the cancel button.
        TextViewBuilder(requireView().findViewById(R.id.tviTitle))
            .textFont(EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGrayText)
            .textSize(20f)
        ButtonBuilder(requireView().findViewById<AppCompatButton>(R.id.butCancel))
            .textFont(EnumFonts.TTF_BOLD)
            .background(R.color.colorWhite, 16f)
            .textColor(R.color.colorPrimary)
            .textSize(16f)

            // Called here rather than in onCreate because setup looks up views through
            // requireView, which throws before the view exists.
            setup()
    }

    override fun onStart() {
        super.onStart()

        // The fragment's dialog can be null, and in that case the resize is skipped; once a dialog
        // exists, its window is taken with !!.
        val dialog = dialog
        if (dialog != null) {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun setup() {
        requireView().findViewById<AppCompatButton>(R.id.butCancel).setOnClickListener {
            dismiss()
        }

        adapter = WorkFlowStateAdapter().apply {
            // The callback runs before dismiss, so the host receives the choice while the dialog
            // is still showing.
            itemClickListener = { _, data ->
                itemClickDialog(data)
                dismiss()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rviFilter).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rviFilter).adapter = adapter

        // The array order is the order shown in the list, with WORKFLOW_FORM_ALL first and
        // WORKFLOW_FORM_RECEIVED last.
        val filterWorkflowStates = arrayOf(
            FilterWorkFlowState(EnumWorkFlowStateForm.WORKFLOW_FORM_ALL, resources.getString(R.string.wf_filter_all)),
            FilterWorkFlowState(EnumWorkFlowStateForm.WORKFLOW_FORM_SENT, resources.getString(R.string.wf_filter_sent)),
            FilterWorkFlowState(EnumWorkFlowStateForm.WORKFLOW_FORM_FINISHED, resources.getString(R.string.wf_filter_finished)),
            FilterWorkFlowState(EnumWorkFlowStateForm.WORKFLOW_FORM_REJECTED, resources.getString(R.string.wf_filter_rejected)),
            FilterWorkFlowState(EnumWorkFlowStateForm.WORKFLOW_FORM_RECEIVED, resources.getString(R.string.wf_filter_received))
        )

        // The list is assigned after the adapter has been attached to the RecyclerView.
        adapter.arrayState = filterWorkflowStates.asList()
    }
}
