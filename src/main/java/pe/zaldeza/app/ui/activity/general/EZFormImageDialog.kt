/*
 * Shows a full-screen dialog that the user cannot cancel, with a title, a description, an image
 * and one or two buttons, all taken from an EZFormPopUp that newInstance places in the fragment
 * arguments. onCreate reads the popup into post, and onViewCreated applies the texts, styles and
 * drawable from it. The action button closes the dialog and then calls itemClickDialog, which the
 * caller must assign beforehand; the cancel button only closes it.
 */
package pe.zaldeza.app.ui.activity.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.EZFormPopUp
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class EZFormImageDialog : DialogFragment(), View.OnClickListener {

    /**
     * Public and filled from the "argumentPost" argument in onCreate; it stays unset if the
     * fragment has no arguments.
     */
    lateinit var post: EZFormPopUp
    /**
     * Must be assigned before the action button is tapped, because onClick calls it without
     * checking.
     */
    lateinit var itemClickDialog: (String) -> Unit

    companion object {
        fun newInstance(post: EZFormPopUp): EZFormImageDialog {
            val dialogFragment = EZFormImageDialog()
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
        return inflater.inflate(R.layout.dialog_ezform_image, container, false)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatButton>(R.id.butAction).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.butCancel).setOnClickListener(this)

        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviTitle))
            .textString(post.title)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGrayText)
            .textSize(20f)
        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviDescription))
            .textString(post.description)
            .textFont(Constants.EnumFonts.TTF_LIGHT)
            .textColor(R.color.colorGrayText)
            .textSize(14f)

        ButtonBuilder(requireView().findViewById<AppCompatButton>(R.id.butAction))
            .textInt(post.butAction)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorGreenText, 16f)
            .textColor(R.color.colorWhite)
            .textSize(16f)

        // butAction and butCancel hold string resource ids; a cancel value equal to the id of
        // general_empty hides the button while keeping its space, and any other value becomes its
        // label, with visibility left as the layout defines it.
        if(post.butCancel ==  R.string.general_empty) {
            requireView().findViewById<AppCompatButton>(R.id.butCancel).visibility = View.INVISIBLE
        }
        else {
            ButtonBuilder(requireView().findViewById<AppCompatButton>(R.id.butCancel))
                .textInt(post.butCancel)
                .textFont(Constants.EnumFonts.TTF_BOLD)
                .background(R.color.colorWhite)
                .textColor(R.color.colorGreenText)
                .textSize(16f)
        }

        // post.image is used as a drawable resource id and resolved with this fragment's context,
        // which requireContext returns only while the fragment is attached.
        requireView().findViewById<ImageView>(R.id.iviImage).setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                post.image
            )
        )
    }

    //##################################################### Implements event listener #####################################################

    @Override
    override fun onClick(view: View) {
        when (view.id) {
            R.id.butAction -> {
                // The dismissal is requested before the callback runs, and the callback always
                // receives an empty string.
                dismiss()
                itemClickDialog.invoke("")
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
            // Applied in onStart, once the dialog window exists, so the dialog fills the screen.
            dialog.window!!.setLayout(width, height)
        }
    }

    //################################################################################################################################

}
