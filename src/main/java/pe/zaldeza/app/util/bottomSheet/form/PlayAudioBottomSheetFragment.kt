/*
 * Shows a bottom sheet that plays the audio file whose path arrives in the fragment arguments. Its
 * play and pause buttons drive a PlayAudioViewModel. newInstance stores the path in a bundle,
 * onCreate reads it back, and onViewCreated styles the texts and wires the clicks. Tapping play
 * hands the path to the view model and switches the label and buttons to the pause state; pause
 * stops playback and restores them. The sheet opens fully expanded and resists dragging, so the
 * close icon dismisses it rather than a swipe.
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
import pe.zaldeza.app.databinding.BottomSheetPlayAudioBinding
import pe.zaldeza.app.ui.viewmodel.PlayAudioViewModel
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.styles.builder.TextViewBuilder
import pe.zaldeza.styles.enum_.EnumFonts
import pe.zaldeza.styles.util.makeItInvisible
import pe.zaldeza.styles.util.makeItVisible

/**
 * Hilt generates Hilt_PlayAudioBottomSheetFragment on top of RoundedBottomSheetDialogFragment,
 * which lets viewModels() receive an injected view model.
 */
@AndroidEntryPoint(RoundedBottomSheetDialogFragment::class)
class PlayAudioBottomSheetFragment : Hilt_PlayAudioBottomSheetFragment(), View.OnClickListener {
    /**
     * Scoped to this fragment, so the view model outlives view recreation such as rotation.
     */
    private val viewModel: PlayAudioViewModel by viewModels()

    private var _binding: BottomSheetPlayAudioBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.

    private val binding get() = _binding!!

    /**
     * Assigned only when arguments exist, so the fragment must be built through newInstance;
     * otherwise tapping play throws on this uninitialized property.
     */
    lateinit var path: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetPlayAudioBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Behavior changes wait for the show listener because the sheet container is only laid
            // out once the dialog is shown.
            setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog

                // design_bottom_sheet is the Material library's container id that holds the sheet
                // content.
                val parentLayout =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(parentLayout!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Blocks user drags; the callback below still snaps back to expanded if a dragging
                // state is reported.
                behavior.isDraggable = false

                // Prevent hide on swipe down
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            // Prevents DRAGGING
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key becomes an empty string rather than null.
            path = it.getString(BUNDLE_PATH).orEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three calls use binding, which is valid here because onCreateView ran first.
        this.initView()
        this.setup()
        this.setupViewModel()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fabPauseAudio -> this.pauseRecording()
            R.id.fabPlayAudio -> this.startRecording()
        }
    }

    private fun initView() {
        TextViewBuilder(
            binding.tviTitle,
            requireContext()
        )
            .textColor(R.color.colorGrayText)
            .textFont(EnumFonts.TTF_BOLD)
            .textSize(20f)

        TextViewBuilder(
            binding.tviActionPlay,
            requireContext()
        )
            .textColor(R.color.colorGrayText)
            .textFont(EnumFonts.TTF_REGULAR)
            .textSize(14f)

        // The close icon is the intended exit, since dragging the sheet down is suppressed.
        binding.iviClose.setOnClickListener { this.dismiss() }
    }

    private fun setup() {
        binding.fabPlayAudio.setOnClickListener(this)
        binding.fabPauseAudio.setOnClickListener(this)
    }

    private fun startRecording() {
        // Playback starts before the UI swap, so the pause button only appears once play has been
        // requested.
        viewModel.startPlay(path)

        binding.tviActionPlay.text = getString(R.string.form_audio_pause_action)
        binding.fabPlayAudio.makeItInvisible()
        binding.fabPauseAudio.makeItVisible()
    }

    private fun pauseRecording() {
        viewModel.stopPlay()

        binding.tviActionPlay.text = getString(R.string.form_audio_play_action)
        binding.fabPlayAudio.makeItVisible()
        binding.fabPauseAudio.makeItInvisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view is gone while the fragment may live on; clearing the reference frees it, and
        // binding throws if used after this.
        _binding = null
    }

    private fun setupViewModel() {
    }

    companion object {
        private const val BUNDLE_PATH = "bundlePath"

        /**
         * The path is carried in the arguments bundle, which the system restores when it recreates
         * the fragment.
         */
        fun newInstance(path: String) = PlayAudioBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_PATH, path)
            }
        }
    }
}
