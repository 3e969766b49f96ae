/*
 * Shows a bottom sheet that holds a DrawLineCanvas. The user can clear the canvas after
 * confirming, and the canvas content is handed back as PNG bytes. A caller builds the sheet with
 * newInstance, which stores the field type in the arguments. onCreate reads it back into
 * typeField, which then picks the title and the clear-confirmation text. The caller must assign
 * itemClickDialog before Save is tapped, and the sheet is forced to stay expanded once shown.
 */
package pe.zaldeza.app.util.bottomSheet.form

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.ByteArrayOutputStream

import pe.zaldeza.app.R
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.Util
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.app.util.enum_.EnumFieldTypes
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder
import pe.zaldeza.styles.component.DrawLineCanvas

class DrawnBottomSheetFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Receives the PNG bytes on Save; being lateinit, tapping Save before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickDialog: ((ByteArray) -> Unit)

    /**
     * Defaults to ITEM_DIBUJO when no arguments are attached; any other value selects the
     * alternate title and confirmation question.
     */
    private var typeField: Int = EnumFieldTypes.ITEM_DIBUJO.value

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // Material's internal sheet container; the !! assumes the dialog's layout provides
            // this id.
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from<View>(bottomSheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Keep the sheet expanded: any drag snaps it back
            behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only the dragging state is reverted, so the user cannot pull the sheet down
                    // or collapse it by gesture.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt yields 0 when the key is absent, so arguments set without newInstance
            // replace the default with 0.
            typeField = it.getInt("argumentPost")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return  inflater.inflate(R.layout.bottom_drawn_sheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers call requireView, so they must run here, after onCreateView has returned
        // the inflated layout.
        initializeUI()
        setup()
    }

    private fun initializeUI(){

        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviTitle))
            .textColor(R.color.colorAccent)
            .textInt(if(typeField == EnumFieldTypes.ITEM_DIBUJO.value)R.string.form_paint_box else R.string.form_sing_box)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textSize(18f)

        ButtonBuilder(requireView().findViewById<Button>(R.id.butClean))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorWhite)
            .border(5, R.color.colorAccent)
            .textColor(R.color.colorAccent)
            .textSize(16f)

        ButtonBuilder(requireView().findViewById<Button>(R.id.butSave))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorGreenText, 16f)
            .textColor(R.color.colorWhite)
            .textSize(16f)
    }

    private fun setup(){

        requireView().findViewById<ImageView>(R.id.iviClose)
            .onClick {
                dismiss()
            }

        requireView().findViewById<Button>(R.id.butClean).onClick {
            // Only the positive answer clears the canvas; the negative handler does nothing,
            // leaving the drawing as it is.
            Util().showQuestionAlert(
                requireContext(),
                getString(R.string.dibujo),
                getString(if (typeField == EnumFieldTypes.ITEM_DIBUJO.value)R.string.pregunta_borrar_dibujo else R.string.ask_clean_sign),
                { _, _ ->
                    requireView().findViewById<DrawLineCanvas>(R.id.dliCanvas).clean()
                },
                { _, _ ->

                }
            )
        }

        requireView().findViewById<Button>(R.id.butSave).onClick {
            val stream = ByteArrayOutputStream()
            // The !! throws if the canvas's b is null; PNG is lossless, so the quality argument of
            // 100 has no effect on the output.
            requireView().findViewById<DrawLineCanvas>(R.id.dliCanvas).b!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val imageInBytes: ByteArray = stream.toByteArray()
            // The callback runs before dismiss, so it receives the bytes while the fragment is
            // still attached.
            itemClickDialog(imageInBytes)
            dismiss()
        }
    }

    companion object{
        fun newInstance(typeField: Int): DrawnBottomSheetFragment{
            val fragment = DrawnBottomSheetFragment()
            val bundle = Bundle()
            // This key must match the one read back in onCreate.
            bundle.putInt("argumentPost", typeField)
            fragment.arguments = bundle
            return fragment
        }
    }
}
