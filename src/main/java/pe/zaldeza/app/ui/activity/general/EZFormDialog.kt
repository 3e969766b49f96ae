/*
 * Shows a full-screen dialog that the user cannot cancel, built from an EZFormPopUp stored in the
 * fragment arguments, with a title, a description, a green action button and an optional cancel
 * button. newInstance puts the popup in a Bundle, onCreate reads it into post, and onViewCreated
 * styles the views from it, so post must exist before the view is built. The action button runs
 * itemClickDialog when it has been assigned and then closes the dialog, while the cancel button
 * only closes it.
 */
package pe.zaldeza.app.ui.activity.general

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.EZFormPopUp
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class EZFormDialog : DialogFragment(), View.OnClickListener {

    /**
     * Set only from the "argumentPost" argument in onCreate; a dialog created without that
     * argument leaves it unset, and onViewCreated fails on its first access.
     */
    private lateinit var post: EZFormPopUp
    /**
     * Assigned by the caller after construction and not kept in the arguments, so a recreated
     * fragment starts without it; onClick checks it before use.
     */
    lateinit var itemClickDialog: (String) -> Unit

    companion object {
        fun newInstance(post: EZFormPopUp): EZFormDialog {
            val dialogFragment = EZFormDialog()
            val bundle = Bundle()
            bundle.putParcelable("argumentPost", post)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            post = requireArguments().getParcelable("argumentPost")!!
        }
        // The style has to be set here, before the dialog is created; with setCancelable(false),
        // back presses and outside taps do not close it, so the two buttons are the only way out.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        setCancelable(false)
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_ezform, container, false)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatButton>(R.id.butAction).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.butCancel).setOnClickListener(this)

        val tvTitle = requireView().findViewById<TextView>(R.id.tviTitle)
        TextViewBuilder(tvTitle)
            .textString(post.title)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGrayText)
            .textSize(20f)
        val tvDescription = requireView().findViewById<TextView>(R.id.tviDescription)
        TextViewBuilder(tvDescription)
            .textString(post.description)
            .textFont(Constants.EnumFonts.TTF_LIGHT)
            .textColor(R.color.colorGrayText)
            .textSize(14f)
            .textBoldPartLikeWhatsApp()

        var btnAction = requireView().findViewById<AppCompatButton>(R.id.butAction)
        ButtonBuilder(btnAction)
            .textInt(post.butAction)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorGreenText, 16f)
            .textColor(R.color.colorWhite)
            .textSize(16f)

        // The cancel button is hidden when butCancel equals 1024 and otherwise labelled from it as
        // a string resource; INVISIBLE keeps its space in the layout, so the action button does
        // not shift.
        if(post.butCancel ==  1024) {
            requireView().findViewById<AppCompatButton>(R.id.butCancel).visibility = View.INVISIBLE
        }
        else {
            requireView().findViewById<AppCompatButton>(R.id.butCancel).visibility = View.VISIBLE
            var btnCancel = requireView().findViewById<AppCompatButton>(R.id.butCancel)
            ButtonBuilder(btnCancel)
                .textInt(post.butCancel)
                .textFont(Constants.EnumFonts.TTF_BOLD)
                .background(R.color.colorWhite)
                .textColor(R.color.colorGreenText)
                .textSize(16f)
        }

    }

    //##################################################### Implements event listener #####################################################

    @Override
    override fun onClick(view: View) {
        when (view.id) {
            R.id.butAction -> {
                // Without an assigned callback the action button only dismisses the dialog; the
                // callback always receives an empty string.
                if(::itemClickDialog.isInitialized) {
                    itemClickDialog.invoke("")
                }
                dismiss()
            }
            R.id.butCancel -> {
                dismiss()
            }
        }
    }

    //################################################################################################################################

    //#################################################### Prepare DialogFragment layout ####################################################

    @Override
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Stretches the window to the whole screen; this happens in onStart because the dialog
            // and its window exist by then.
            dialog.window!!.setLayout(width, height)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Commits its own transaction instead of calling the base show; if the commit throws
            // IllegalStateException, for example after the host has saved its state, the exception
            // is logged and the dialog is not shown.
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: IllegalStateException) {
            Log.d("zaldeza_LOG", "Exception", e)
        }
    }

    //################################################################################################################################

}
