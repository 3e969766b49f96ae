/*
 * Shows a bottom sheet with two tappable options, share and reject, for a received workflow item,
 * and reports the choice to the host activity. onCreateView inflates the layout, and onViewCreated
 * calls initView to style the title and both options and attach click handlers. Each handler calls
 * onSelectSheet on the activity, cast to the nested listener interface, with WF_SHARE or
 * WF_REJECTED, then dismisses the sheet.
 */
package pe.zaldeza.app.util.bottomSheet.workflow

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pe.zaldeza.app.R
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.app.util.style.TextViewBuilder

class WorkFlowReceivedBottomSheetFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Holds the inflated root from onCreateView; initView reaches the views through requireView
     * instead.
     */
    private var fragmentView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        fragmentView = inflater.inflate(R.layout.bottom_workflow_received_sheet_layout, container, false)
        return fragmentView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("ResourceType")
    private fun initView() {
        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviTitle))
            .textColor(R.color.colorGrayText)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textSize(20F)

        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviShare))
            .textColor(R.color.colorGrayText)
            .textFont(Constants.EnumFonts.TTF_LIGHT)
            .textSize(14F)

        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviReject))
            .textColor(R.color.colorGrayText)
            .textFont(Constants.EnumFonts.TTF_LIGHT)
            .textSize(14F)

        // The host activity must implement the listener, otherwise this cast throws
        // ClassCastException. Because the cast runs at view creation, the failure shows when the
        // sheet opens, not on tap.
        val listener = activity as OnWorkFlowReceivedBottomSheetClickListener

        requireView().findViewById<TextView>(R.id.tviShare).setOnClickListener {
            listener.onSelectSheet(Constants.EnumActionWorkFlowReceived.WF_SHARE)
            // The listener is called before dismiss, so the activity gets the chosen action before
            // the sheet closes.
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tviReject).setOnClickListener {
            listener.onSelectSheet(Constants.EnumActionWorkFlowReceived.WF_REJECTED)
            dismiss()
        }

    }

    /**
     * Implemented by the host activity; it receives exactly one action for each tapped option.
     */
    interface OnWorkFlowReceivedBottomSheetClickListener{
        fun onSelectSheet(action :Constants.EnumActionWorkFlowReceived)
    }
}
