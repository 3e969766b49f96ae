/*
 * Shows a bottom sheet with camera and gallery choices, styles its three labels, and reports the
 * picked choice to the hosting activity before closing. The view is inflated in onCreateView and
 * wired in onViewCreated, so initView can rely on requireView.
 */
package pe.zaldeza.app.util.bottomSheet

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pe.zaldeza.app.R
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.TextViewBuilder

class BottomSheetFragment : RoundedBottomSheetDialogFragment() {
    interface OnBottomSheetClickListener {
        fun onSelectSheet(action: String)
    }

    private var fragmentView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.bottom_sheet_layout, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        TextViewBuilder(requireView().findViewById(R.id.tviTitle))
            .textColor(R.color.colorGrayText)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textSize(20f)
        TextViewBuilder(requireView().findViewById(R.id.tviCamera))
            .textColor(R.color.colorGrayText)
            .textFont(Constants.EnumFonts.TTF_LIGHT)
            .textSize(14f)
        TextViewBuilder(requireView().findViewById(R.id.tviGallery))
            .textColor(R.color.colorGrayText)
            .textFont(Constants.EnumFonts.TTF_LIGHT)
            .textSize(14f)

        // The host activity is cast directly, so an activity that does not implement
        // OnBottomSheetClickListener makes this throw ClassCastException when the view is created.
        val listener = activity as OnBottomSheetClickListener
        (requireView().findViewById<View>(R.id.tviCamera) as TextView).setOnClickListener { view: View? ->
            listener.onSelectSheet(MediaStore.ACTION_IMAGE_CAPTURE)
            // Runs after the listener returns, so the sheet closes only once the choice has been
            // handled.
            dismiss()
        }
        (requireView().findViewById<View>(R.id.tviGallery) as TextView).setOnClickListener { view: View? ->
            listener.onSelectSheet(Intent.ACTION_PICK)
            dismiss()
        }
    }
}
