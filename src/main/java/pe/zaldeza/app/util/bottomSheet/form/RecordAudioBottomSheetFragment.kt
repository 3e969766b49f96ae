/*
 * Records audio through a RecorderViewModel inside a bottom sheet and hands the finished file path
 * to a listener. onCreateDialog pins the sheet open, and onViewCreated then styles the views,
 * wires the record, pause, resume and stop buttons to onClick, and shows the elapsed time from
 * LiveData. Each control method calls the view model first, then changes which buttons are visible
 * and whether stop is enabled. Save, close and cancel go through the callback, so setCallback must
 * be called before those buttons do anything.
 */
package pe.zaldeza.app.util.bottomSheet.form

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import pe.zaldeza.app.R
import pe.zaldeza.app.databinding.BottomSheetRecordAudioBinding
import pe.zaldeza.app.ui.viewmodel.RecorderViewModel
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.app.util.enum_.RecorderState
import pe.zaldeza.styles.builder.ButtonBuilder
import pe.zaldeza.styles.builder.TextViewBuilder
import pe.zaldeza.styles.enum_.EnumFonts
import pe.zaldeza.styles.util.makeItInvisible
import pe.zaldeza.styles.util.makeItVisible

/**
 * The annotation names the real superclass, so the Hilt-generated
 * Hilt_RecordAudioBottomSheetFragment base extends RoundedBottomSheetDialogFragment.
 */
@AndroidEntryPoint(RoundedBottomSheetDialogFragment::class)
class RecordAudioBottomSheetFragment : Hilt_RecordAudioBottomSheetFragment(), View.OnClickListener {
    private var _binding: BottomSheetRecordAudioBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * viewModels() scopes the recorder to this fragment, so the recording state and the timer
     * survive configuration changes.
     */
    private val viewModel: RecorderViewModel by viewModels()

    /**
     * Left uninitialised until setCallback runs; the save, close and cancel handlers check
     * isInitialized, so those buttons do nothing while no listener is set.
     */
    private lateinit var callback: RecordAudioBottomSheetListener
    fun setCallback(callback: RecordAudioBottomSheetListener) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetRecordAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's container can only be looked up once the dialog is shown, hence the
        // OnShowListener; the !! assumes the Material dialog layout holds design_bottom_sheet.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheet =
                (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Keep the sheet expanded and snap it back whenever the user starts dragging
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A second guard on top of isDraggable: any drag state that is still reported
                    // is turned straight back into EXPANDED, so the sheet never collapses or
                    // hides.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) behavior.state =
                        BottomSheetBehavior.STATE_EXPANDED
                }

                // Required by the abstract callback; slide progress is not used.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView styles the views and wires save and cancel, setup wires the
        // recorder buttons, and setupViewModel then reads the state that the buttons reflect.
        initView()
        setup()
        setupViewModel()
    }

    /**
     * Only the four recorder buttons register this listener; any other id is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.fabRecordAudio -> startRecording()
            R.id.fabPauseAudio -> pauseRecording()
            R.id.fabResumeAudio -> resumeRecording()
            R.id.fabStopAudio -> stopRecording()
        }
    }

    private fun initView() {
        binding.apply {
            TextViewBuilder(tviTitle, requireContext())
                .textColor(R.color.colorGrayText)
                .textFont(EnumFonts.TTF_BOLD)
                .textSize(20f)
            TextViewBuilder(tviRecordingTime, requireContext())
                .textColor(R.color.colorBlacktext)
                .textFont(EnumFonts.TTF_BOLD)
                .textSize(48f)
            TextViewBuilder(tviActionLeft, requireContext())
                .textColor(R.color.colorGrayText)
                .textFont(EnumFonts.TTF_REGULAR)
                .textSize(14f)
            TextViewBuilder(tviActionRight, requireContext())
                .textColor(R.color.colorGrayText)
                .textFont(EnumFonts.TTF_REGULAR)
                .textSize(14f)

            ButtonBuilder(butCancel, requireContext())
                .textFont(EnumFonts.TTF_BOLD)
                .background(R.color.colorWhite)
                .border(5, R.color.colorAccent)
                .textColor(R.color.colorAccent)
                .textSize(15f)

            ButtonBuilder(butSave, requireContext())
                .textFont(EnumFonts.TTF_BOLD)
                .background(R.color.colorGreenText, 16f)
                .textColor(R.color.colorWhite)
                .textSize(15f)

            // The close icon and the cancel button both pass this fragment to the listener, so it
            // can act on the dialog itself.
            iviClose.setOnClickListener {
                if (::callback.isInitialized) callback.onCancelButtonPressed(this@RecordAudioBottomSheetFragment)
            }
            butSave.setOnClickListener {
                if (::callback.isInitialized) {
                    doSaveAction()
                }
            }
            butCancel.setOnClickListener {
                if (::callback.isInitialized) callback.onCancelButtonPressed(this@RecordAudioBottomSheetFragment)
            }
        }
    }

    /**
     * An empty path from the view model, for example when no recording was made, turns Save into a
     * cancel.
     */
    private fun doSaveAction(){
        val recordFile = viewModel.getRecordFile()
        if (recordFile.isNotEmpty())
            callback.run {
                onRecordAudioButtonPressed(recordFile)
            }
        else
            callback.run {
                onCancelButtonPressed(this@RecordAudioBottomSheetFragment)
            }
    }

    private fun setup() {
        binding.apply {
            fabRecordAudio.setOnClickListener(this@RecordAudioBottomSheetFragment)
            fabPauseAudio.setOnClickListener(this@RecordAudioBottomSheetFragment)
            fabResumeAudio.setOnClickListener(this@RecordAudioBottomSheetFragment)
            fabStopAudio.setOnClickListener(this@RecordAudioBottomSheetFragment)
        }
    }

    private fun setupViewModel() {
        // Opening with the recorder already Stopped disables stop; in any other state the button
        // keeps its layout default.
        if (viewModel.getRecorderState() == RecorderState.Stopped)
            binding.fabStopAudio.isEnabled = false

        // Each emitted time string replaces the large timer text.
        viewModel.recordingTime.observe(this) {
            binding.tviRecordingTime.text = it
        }
    }

    /**
     * Recording state: only pause is shown, stop is enabled, and the left label offers pausing.
     */
    private fun startRecording() {
        viewModel.startRecording()
        binding.apply {
            tviActionLeft.text = resources.getString(R.string.form_audio_pause_action)
            fabStopAudio.isEnabled = true
            fabRecordAudio.makeItInvisible()
            fabPauseAudio.makeItVisible()
            fabResumeAudio.makeItInvisible()
        }
    }

    /**
     * Idle state: only record is shown and stop is disabled, so stop cannot be pressed twice.
     */
    private fun stopRecording() {
        viewModel.stopRecording()
        binding.apply {
            tviActionLeft.text = resources.getString(R.string.form_audio_record_action)
            fabStopAudio.isEnabled = false
            fabRecordAudio.makeItVisible()
            fabPauseAudio.makeItInvisible()
            fabResumeAudio.makeItInvisible()
        }
    }

    /**
     * Paused state: only resume is shown, stop stays enabled, and the label offers continuing.
     */
    private fun pauseRecording() {
        viewModel.pauseRecording()
        binding.apply {
            tviActionLeft.text = resources.getString(R.string.form_audio_continue_action)
            fabStopAudio.isEnabled = true
            fabRecordAudio.makeItInvisible()
            fabPauseAudio.makeItInvisible()
            fabResumeAudio.makeItVisible()
        }
    }

    /**
     * Leaves the screen in the same state as startRecording: pause shown and stop enabled.
     */
    private fun resumeRecording() {
        viewModel.resumeRecording()
        binding.apply {
            tviActionLeft.text = resources.getString(R.string.form_audio_pause_action)
            fabStopAudio.isEnabled = true
            fabRecordAudio.makeItInvisible()
            fabPauseAudio.makeItVisible()
            fabResumeAudio.makeItInvisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy while
        // the dialog fragment itself lives on.
        _binding = null
    }

    /**
     * Contract with the host: it receives either the recorded file path, which is never empty, or
     * this fragment when the user cancels.
     */
    interface RecordAudioBottomSheetListener {
        fun onRecordAudioButtonPressed(filePath: String)
        fun onCancelButtonPressed(dialog: RoundedBottomSheetDialogFragment)
    }
}
