/*
 * A bottom sheet for sharing a stored form through a workflow: the user searches collaborators by
 * name, picks one, adds a message and sends. Search text goes to viewModelWorkFlow.doFetchUser,
 * results fill UserShareAdapter, and tapping a row stores userShareSelected and switches the
 * layout through behaviorSearchCollaborator. Send asks viewModelMyFormDB for a WorkFlowPost, which
 * arrives on syncPostWorkFlow and is forwarded to doWorkFlow; the shareWorkFlow result updates
 * myFormEntity and starts the media step. doPostItemMediaWorkFlow posts the first pending media
 * item, and when none are pending it deletes the local form and calls itemSharedDialog. The
 * loading flags of both view models drive one observer that locks the buttons.
 */
package pe.zaldeza.app.util.bottomSheet.workflow

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.database.viewmodel.MyFormDBViewModel
import pe.zaldeza.app.di.Injection
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.MyFormItemMediaEntity
import pe.zaldeza.app.domain.model.workflow.MyFormWorkFlowSync
import pe.zaldeza.app.domain.model.workflow.UserShare
import pe.zaldeza.app.domain.model.workflow.WorkFlowPost
import pe.zaldeza.app.ui.adapter.workflow.UserShareAdapter
import pe.zaldeza.app.ui.viewmodel.WorkFlowViewModel
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.EditTextBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class UserSearchBottomSheetFragment : RoundedBottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Callback the host must assign before a share completes; it is invoked with an empty string
     * once no media is pending, and reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemSharedDialog: (String) -> Unit
    //Declare ViewModel
    private lateinit var viewModelMyFormDB: MyFormDBViewModel
    /**
     * Created lazily through the injected factory on first use, so it needs an attached fragment
     * because requireContext is called.
     */
    private val viewModelWorkFlow: WorkFlowViewModel by viewModels {
        Injection.provideWorkFlowViewModelFactory(requireContext())
    }
    //Declare Variables
    private lateinit var myFormEntity: MyFormEntity
    private lateinit var adapter: UserShareAdapter
    /**
     * Null until an adapter row is tapped and reset to null by the USERSEARCH_UNSELECTED state;
     * doShareForm only dereferences it after isValid has checked it.
     */
    private var userShareSelected: UserShare? = null
    /**
     * Kept as a field so the same instance is registered on syncPostWorkFlow; it turns the post
     * built from the database into the network call.
     */
    private val workFlowFormPostRoomObserver = Observer<WorkFlowPost> { param -> viewModelWorkFlow.doWorkFlow(param) }

    companion object {
        /**
         * The entity travels in the arguments under "argumentPost"; onCreate reads that key with
         * !!, so a bundle without it crashes, and a fragment built without arguments leaves
         * myFormEntity uninitialized.
         */
        fun newInstance(myFormEntity: MyFormEntity): UserSearchBottomSheetFragment {
            val fragment = UserSearchBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("argumentPost", myFormEntity)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet views are looked up when the dialog is shown, since the content only exists by
        // then; a missing bottomSheetUserSearch or design_bottom_sheet id fails on !!.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            setupLoadingView(bottomSheetDialog.findViewById<ConstraintLayout>(R.id.bottomSheetUserSearch)!!)
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(parentLayout!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // Opens fully expanded and turns off dragging so the sheet cannot be swiped away
            // mid-search.
            behaviour.isDraggable = false
            // Keeps the sheet expanded whenever the user tries to drag it
            behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    // Second guard besides isDraggable: any drag that still starts is snapped back
                    // to expanded.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {
                }
            })
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            myFormEntity = it.getParcelable("argumentPost")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_filter_user_layout, container, false)
    }

    /**
     * setup must run before setupViewModel because userObserver writes adapter.arrayUser, and
     * adapter is a lateinit assigned in setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeUI()
        setup()
        setupViewModel()
    }

    private fun initializeUI() {
        // Tapping outside does not close the sheet; only Cancel calls dismiss.
        dialog?.setCanceledOnTouchOutside(false)

        //BEGIN BUILDER - TITLE
        TextViewBuilder(requireView().findViewById(R.id.tviTitle))
            .textColor(R.color.colorAccent)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textSize(18f)
        //END BUILDER - TITLE

        //BEGIN BUILDER - ETE USER SEARCH
        TextViewBuilder(requireView().findViewById(R.id.tviTitleCollaborator))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorBlacktext)
            .textSize(14f)
        //END BUILDER - ETE USER SEARCH

        //BEGIN BUILDER - ETE USER SEARCH
        EditTextBuilder(requireView().findViewById(R.id.eteCollaborator))
            .textColor(R.color.colorBlacktext)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textSize(14f)
        //END BUILDER - ETE USER SEARCH

        //BEGIN BUILDER - TVI MESSAGE
        TextViewBuilder(requireView().findViewById(R.id.tviMessage))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorBlacktext)
            .textSize(14f)
        //END BUILDER - TVI MESSAGE

        //BEGIN BUILDER - ETE MESSAGE
        EditTextBuilder(requireView().findViewById(R.id.eteMessage))
            .textColor(R.color.colorBlacktext)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textSize(14f)
        //END BUILDER - ETE MESSAGE

        //BEGIN BUILDER - BUT USER SEARCH
        ButtonBuilder(requireView().findViewById(R.id.butCancel))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorWhite)
            .border(5, R.color.colorAccent)
            .textColor(R.color.colorAccent)
            .textSize(15f)

        ButtonBuilder(requireView().findViewById(R.id.butSend))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorGreenText, 16f)
            .textColor(R.color.colorWhite)
            .textSize(15f)
        //END BUILDER - BUT USER SEARCH
    }

    private fun setup() {
        requireView().findViewById<Button>(R.id.butCancel)
            .setOnClickListener(this)
        requireView().findViewById<Button>(R.id.butSend)
            .setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iviClose)
            .setOnClickListener(this)
        // The initial GENESIS state falls into the else branch of behaviorSearchCollaborator:
        // search field enabled, result list hidden, message field shown.
        behaviorSearchCollaborator(Constants.EnumUserSearchState.USERSEARCH_GENESIS)
        requireView().findViewById<EditText>(R.id.eteCollaborator)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Searches with the trimmed field text and the form id, or an empty id when
                    // id_formulario is null. The listener returns true for every editor action, so
                    // non-search actions are consumed too.
                    hideKeyboard()
                    viewModelWorkFlow.doFetchUser(
                        requireView().findViewById<EditText>(R.id.eteCollaborator).text.toString().trim(), myFormEntity.id_formulario?:"")

                }
                return@setOnEditorActionListener true
            }
        adapter = UserShareAdapter()
        requireView().findViewById<RecyclerView>(R.id.rviCollaborator).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rviCollaborator).adapter = adapter
        // Selecting a row stores the user and moves to the SELECTED layout, which writes the
        // user's name into the search field and disables it.
        adapter.itemClickListener = { _, userShareSelected ->
            this.userShareSelected = userShareSelected
            behaviorSearchCollaborator(Constants.EnumUserSearchState.USERSEARCH_SELECTED)
        }
    }

    private fun setupViewModel() {
        // Scoped to this fragment through ViewModelProvider(this), unlike viewModelWorkFlow, which
        // uses its own factory.
        viewModelMyFormDB = ViewModelProvider(this).get(MyFormDBViewModel::class.java)
        viewModelMyFormDB.syncPostWorkFlow.observe(this, workFlowFormPostRoomObserver)
        viewModelMyFormDB.isViewLoading.observe(this, isViewLoadingObserver)
        viewModelWorkFlow.fetchUser.observe(this, userObserver)
        viewModelWorkFlow.isEmptyList.observe(this) { showDialog(getString(R.string.general_empty)) }
        viewModelWorkFlow.shareWorkFlow.observe(this, sharedWorkFlowRestObserver)
        viewModelWorkFlow.mediaSharedWorkFlow.observe(this, sharedMediaWorkFlowRestObserver)
        // Both view models feed the same loading observer, so the most recent emission from either
        // decides the button and loading state.
        viewModelWorkFlow.isViewLoading.observe(this, isViewLoadingObserver)
        viewModelWorkFlow.onNetworkError.observe(this, networkObserver)
        viewModelWorkFlow.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * Assigning arrayUser replaces the whole list shown by the adapter.
     */
    private val userObserver = Observer<List<UserShare>> {
        // New search results switch back to list mode and clear the previous userShareSelected.
        behaviorSearchCollaborator(Constants.EnumUserSearchState.USERSEARCH_UNSELECTED)
        adapter.arrayUser = it
    }

    private val networkObserver = Observer<String> {
        showDialog(it)
    }

    /**
     * Copies the server's sync id, pdf, media and name into the in-memory entity; media must be
     * non-null here because doPostItemMediaWorkFlow reads it with !!.
     */
    private val sharedWorkFlowRestObserver =
        Observer<MyFormWorkFlowSync> { myFormWorkFlowSync ->
            myFormEntity.id_sync = myFormWorkFlowSync.id
            myFormEntity.pdf = myFormWorkFlowSync.pdf
            myFormEntity.media = myFormWorkFlowSync.media
            myFormEntity.name = myFormWorkFlowSync.name
            doPostItemMediaWorkFlow()
        }

    /**
     * Each uploaded media result is written back to the local database.
     */
    private val sharedMediaWorkFlowRestObserver =
        Observer<MyFormItemMediaEntity> { myFormItemMediaEntity ->
            viewModelMyFormDB.updateMyFormItemMediaEntitySuspend(myFormItemMediaEntity)
        }

    /**
     * The flag is inverted for the buttons: true disables Cancel and Send and shows the loading
     * view; false enables them and hides it.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        requireView().findViewById<Button>(R.id.butCancel).isEnabled = !it
        requireView().findViewById<Button>(R.id.butSend).isEnabled = !it
        if (it) showLoadingView(resources.getString(R.string.general_loading)) else hideLoadingView()
    }

    /**
     * The payload is cast to NetworkMessage and its body shown in a dialog.
     */
    private val onMessageErrorObserver = Observer<Any> {
        it as NetworkMessage
        showDialog(it.body)
    }

    override fun onClick(view: View) {
        when(view.id) {
            // Returns to list mode and clears userShareSelected, so Send needs a new selection.
            R.id.iviClose -> { behaviorSearchCollaborator(Constants.EnumUserSearchState.USERSEARCH_UNSELECTED) }
            R.id.butSend -> { doShareForm() }
            R.id.butCancel -> { dismiss() }
        }
    }

    private fun doShareForm() {
        // The post carries the selected user's id, the raw message text and WORKFLOW_STATUS_SHARE
        // as the finalize value; the database view model answers through syncPostWorkFlow.
        if (isValid()) {
            viewModelMyFormDB.getWorkFlowFormPost(
                myFormEntity.id, WorkFlowPost.FluentBuilder(WorkFlowPost())
                .setIdToShare(userShareSelected!!.id)
                    .setMessage(requireView().findViewById<EditText>(R.id.eteMessage).text.toString())
                    .setFinalizar(Constants.EnumWorkFlowAction.WORKFLOW_STATUS_SHARE.value)
                    .build())
        } else {
            // Shown when no user is selected, asking the user to pick one before sending.
            MaterialDialog(requireContext()).show {
                title(R.string.general_message)
                message(R.string.wf_validation_share)
                positiveButton(R.string.general_ok)
            }
        }
    }

    private fun isValid() : Boolean {
        // Both conditions must hold: a selection exists and its isSelected is exactly true, so a
        // null or false isSelected is rejected.
        return userShareSelected != null && userShareSelected!!.isSelected == true
    }

    /**
     * Three layouts: SELECTED locks the field and shows the message; UNSELECTED clears the
     * selection and shows the list; any other state shows the message with an editable field and
     * no list.
     */
    private fun behaviorSearchCollaborator(enumState: Constants.EnumUserSearchState) {
        when(enumState) {
            Constants.EnumUserSearchState.USERSEARCH_SELECTED -> {
                // Relies on userShareSelected being set first, as the adapter click does;
                // otherwise !! throws.
                requireView().findViewById<EditText>(R.id.eteCollaborator).setText(userShareSelected!!.nombre)
                requireView().findViewById<EditText>(R.id.eteCollaborator).isEnabled = false
                requireView().findViewById<RecyclerView>(R.id.rviCollaborator).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tviMessage).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iviClose).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.eteMessage).visibility = View.VISIBLE
            }
            Constants.EnumUserSearchState.USERSEARCH_UNSELECTED -> {
                userShareSelected = null
                requireView().findViewById<EditText>(R.id.eteCollaborator).isEnabled = true
                requireView().findViewById<RecyclerView>(R.id.rviCollaborator).visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the message views' space reserved while the
                // list is shown.
                requireView().findViewById<TextView>(R.id.tviMessage).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.iviClose).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.eteMessage).visibility = View.INVISIBLE
            }
            else -> {
                requireView().findViewById<EditText>(R.id.eteCollaborator).isEnabled = true
                requireView().findViewById<RecyclerView>(R.id.rviCollaborator).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tviMessage).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iviClose).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.eteMessage).visibility = View.VISIBLE
            }
        }
    }

    private fun doPostItemMediaWorkFlow() {
        // Reads this form's pending media rows. An empty list ends the share: hide loading, delete
        // the local form and notify the host. Otherwise only the first row is posted, together
        // with the form's media value returned by the server.
        viewModelMyFormDB.getMyFormItemMediaFormSyncSuspend(myFormEntity.id).observe(this) { myFormItemMediaEntities ->
            if (myFormItemMediaEntities.isEmpty()) {
                hideLoadingView()
                viewModelMyFormDB.deleteMyForm(myFormEntity.id)
                itemSharedDialog("")
            } else {
                viewModelWorkFlow.doPostSyncFormMedia(
                    myFormItemMediaEntities.first(),
                    myFormEntity.media!!
                )
            }
        }
    }
}
