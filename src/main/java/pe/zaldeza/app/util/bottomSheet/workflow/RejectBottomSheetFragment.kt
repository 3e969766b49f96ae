/*
 * Shows a fully expanded bottom sheet that cannot be dragged, where the user types a reason for
 * rejecting a shared form and sends it through the workflow view model. The form comes in as a
 * Parcelable argument set by newInstance and is read in onCreate. onViewCreated then styles the
 * views, wires both buttons to onClick and subscribes to the view model's LiveData. Pressing
 * reject checks the message and calls doRejectWorkFlow with the form's uuid. While loading, the
 * buttons are disabled, and errors open a dialog. A result string goes to itemRejectedDialog,
 * which the caller must assign before then, because reading an unassigned lateinit property
 * throws.
 */
package pe.zaldeza.app.util.bottomSheet.workflow

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.di.Injection
import pe.zaldeza.app.domain.model.workflow.RejectPost
import pe.zaldeza.app.domain.model.workflow.SharedForm
import pe.zaldeza.app.ui.viewmodel.WorkFlowViewModel
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.EditTextBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class RejectBottomSheetFragment : RoundedBottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Stores the form under "argumentPost", the key onCreate reads. A fragment built without
         * these arguments never sets sharedForm, and initializeUI would then throw when it reads
         * the form.
         */
        fun newInstance(sharedForm: SharedForm): RejectBottomSheetFragment {
            val frag = RejectBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("argumentPost", sharedForm)
            frag.arguments = args
            return frag
        }
    }

    /**
     * Scoped to this fragment, built through the Injection factory with the fragment's context,
     * and created lazily on first use in setupViewModel.
     */
    private val viewModelWorkFlow: WorkFlowViewModel by viewModels { Injection.provideWorkFlowViewModelFactory(this.requireContext()) }

    /**
     * Passes the reject response straight to itemRejectedDialog. The sheet does not dismiss itself
     * here, so closing it is left to that callback's owner.
     */
    private val workFlowRejectObserver = Observer<String> { response ->
        itemRejectedDialog(response)
    }

    private val networkObserver = Observer<String> { message ->
        showDialog(message)
    }

    /**
     * Disables both buttons for the length of a request so a second reject or a cancel cannot be
     * pressed mid-call, then shows or hides the loading view with a localized loading text.
     */
    private val isViewLoadingObserver = Observer<Boolean> { isLoading ->
        requireView().findViewById<Button>(R.id.butCancel).isEnabled = !isLoading
        requireView().findViewById<Button>(R.id.butReject).isEnabled = !isLoading

        if (isLoading)
            showLoadingView(resources.getString(R.string.general_loading))
        else
            hideLoadingView()
    }

    /**
     * The LiveData is typed Any, so this cast throws ClassCastException on any other value; only
     * the message body is shown.
     */
    private val onMessageErrorObserver = Observer<Any> { message ->
        message as NetworkMessage
        showDialog(message.body)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Runs once the dialog is shown, when the sheet's internal views exist, so both
            // lookups below can be non-null asserted.
            setOnShowListener {
                val bsd = it as BottomSheetDialog

                setupLoadingView(bsd.findViewById<ConstraintLayout>(R.id.bottomSheetUserSearch)!!)

                val bottomSheet = bsd.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet!!).apply {
                    // Opens fully expanded and turns dragging off. The callback below also snaps a
                    // drag back to expanded.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = false
                    // Keep the sheet expanded whenever the user tries to drag it
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_DRAGGING)
                                state = BottomSheetBehavior.STATE_EXPANDED
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        }
    }

    private lateinit var sharedForm: SharedForm

    lateinit var itemRejectedDialog: (response: String) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Throws if arguments are present but hold no form under this key.
            sharedForm = it.getParcelable("argumentPost")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_reject_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initializeUI reads sharedForm and styles the buttons, setup attaches
        // click handlers, and only then are observers registered, because the loading observer
        // looks up the same buttons.
        initializeUI()
        setup()
        setupViewModel()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.butCancel -> {
                this.dismiss()
            }
            R.id.butReject -> doRejectForm()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initializeUI() {
        // Touches outside the sheet do not close it, so work in progress is not lost by a stray
        // tap.
        dialog
            ?.setCanceledOnTouchOutside(false)

        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviTitle))
            .textColor(R.color.colorAccent)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textSize(18F)

        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviTitleCollaborator))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorBlacktext)
            .textSize(14F)

        EditTextBuilder(requireView().findViewById<EditText>(R.id.eteCollaborator))
            .textColor(R.color.colorBlacktext)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textSize(14F)

        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviMessage))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorBlacktext)
            .textSize(14F)

        EditTextBuilder(requireView().findViewById<EditText>(R.id.eteMessage))
            .textColor(R.color.colorBlacktext)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textSize(14F)

        val eteCollaborator = requireView().findViewById<EditText>(R.id.eteCollaborator)
        // Prefills the collaborator field with the form's usuario_origen value.
        val collaborator = sharedForm.usuario_origen
        eteCollaborator.setText(collaborator)

        val butCancel: Button = requireView().findViewById<Button>(R.id.butCancel)
        ButtonBuilder(butCancel)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorWhite)
            .border(5, R.color.colorAccent)
            .textColor(R.color.colorAccent)
            .textSize(15F)

        val butReject: Button = requireView().findViewById<Button>(R.id.butReject)
        ButtonBuilder(butReject)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorGreenText, 16F)
            .textColor(R.color.colorWhite)
            .textSize(15F)
    }

    private fun setup() {
        requireView().findViewById<Button>(R.id.butCancel).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.butReject).setOnClickListener(this)
    }

    private fun setupViewModel() {
        with(viewModelWorkFlow) {
            rejectedWorkFlow.observe(this@RejectBottomSheetFragment, workFlowRejectObserver)
            isViewLoading.observe(this@RejectBottomSheetFragment, isViewLoadingObserver)
            onNetworkError.observe(this@RejectBottomSheetFragment, networkObserver)
            onMessageError.observe(this@RejectBottomSheetFragment, onMessageErrorObserver)
        }
    }

    private fun doRejectForm() {
        if (isValid()) {
            // Sends the form's uuid and a RejectPost holding a one-element list with the message.
            // The text is sent untrimmed, although isValid checks the trimmed text.
            viewModelWorkFlow.doRejectWorkFlow(
                sharedForm.uuid,
                RejectPost(
                    listOf(
                        requireView().findViewById<EditText>(R.id.eteMessage).text.toString()
                    )
                )
            )
        } else {
            // When the message is invalid, only an informational dialog is shown and no request is
            // made.
            MaterialDialog(this.requireContext()).show {
                title(R.string.general_message)
                message(R.string.wf_validation_reject)
                positiveButton(R.string.general_ok)
            }
        }
    }

    /**
     * True only when the message has at least one non-whitespace character. For example, "   "
     * trims to "" and gives false, while " ok " gives true.
     */
    private fun isValid(): Boolean {
        var response = false
        if (requireView().findViewById<EditText>(R.id.eteMessage).text.toString().trim()
                .isNotEmpty()
        )
            response = true
        return response
    }
}
