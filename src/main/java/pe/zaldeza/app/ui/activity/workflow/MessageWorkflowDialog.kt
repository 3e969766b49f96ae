/*
 * A full-screen dialog that cannot be cancelled and lists the messages of one SharedForm.
 * newInstance stores the form in the argument bundle, and onCreate reads it back into
 * sharedFormEntity. onViewCreated then styles the title, the description and the accept button,
 * and calls setup. setup closes the dialog from the button and feeds the form's messages to a
 * vertical RecyclerView.
 */
package pe.zaldeza.app.ui.activity.workflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.domain.model.workflow.SharedForm
import pe.zaldeza.app.ui.adapter.workflow.WorkFlowMessageAdapter
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class MessageWorkflowDialog : DialogFragment() {

    private lateinit var adapter: WorkFlowMessageAdapter
    /**
     * Set in onCreate from the arguments and read later in onViewCreated and setup. If arguments
     * were null it is never set, and the first read throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedFormEntity: SharedForm
    companion object {

        fun newInstance(post: SharedForm): MessageWorkflowDialog {

            val messageWorkflowDialog = MessageWorkflowDialog()
            val args = Bundle()
            // The key "argumentPost" must match the one read in onCreate.
            args.putParcelable("argumentPost", post)
            messageWorkflowDialog.setArguments(args)
            return messageWorkflowDialog
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the bundle exists but has no "argumentPost" entry.
            sharedFormEntity = it.getParcelable("argumentPost")!!
        }
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Back presses and outside taps do not close the dialog, so the accept button wired in
        // setup is the only way out.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_message_workflow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviTitle))
                .textFont(Constants.EnumFonts.TTF_BOLD)
                .textColor(R.color.colorGrayText)
                .textSize(20F)
        // The text names the user of the first message, so mensajes must not be empty here, or
        // first() throws NoSuchElementException.
        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviDescription))
                .textFont(Constants.EnumFonts.TTF_REGULAR)
                .textString(ZaldeZaApplication.resourses.getString(R.string.wf_message_by, sharedFormEntity.mensajes.first().usuario))
                .textColor(R.color.colorGrayText)
                .textSize(16F)

        ButtonBuilder(requireView().findViewById<AppCompatButton>(R.id.butAccept))
                .textFont(Constants.EnumFonts.TTF_BOLD)
                .background(R.color.colorGreenText, 16F)
                .textColor(R.color.colorWhite)
                .textSize(16F)

        setup()
    }

    override fun onStart() {
        super.onStart()
        // The dialog is only sized when one is present. By onStart its window exists, which is why
        // the resize happens here and not in onCreateView.
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
        }
    }

    private fun setup() {
        requireView().findViewById<AppCompatButton>(R.id.butAccept).setOnClickListener {
            dismiss()
        }

        adapter = WorkFlowMessageAdapter()

        // Inside run the RecyclerView is the receiver, so the this@MessageWorkflowDialog labels
        // are needed to pick the fragment's context and adapter instead of the view's own.
        requireView().findViewById<RecyclerView>(R.id.rviMessage).run {
            layoutManager = LinearLayoutManager(this@MessageWorkflowDialog.context)
            adapter = this@MessageWorkflowDialog.adapter
        }

        adapter.arrayMessage = sharedFormEntity.mensajes
    }
}
