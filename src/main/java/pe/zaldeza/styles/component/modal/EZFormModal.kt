/*
 * Shows a full-screen dialog fragment built from an EZFormModalEntity: a title, a scrollable
 * description and one or two buttons. newInstance stores the entity in the arguments under
 * "argumentPost", onCreate reads it back into entity, and onViewCreated styles each view from it
 * through TextViewBuilder and ButtonBuilder. Button clicks go to the listener given to
 * setCallback, which receives this fragment. show is overridden so that a failing transaction is
 * logged rather than thrown.
 */
package pe.zaldeza.styles.component.modal

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import pe.zaldeza.styles.R
import pe.zaldeza.styles.builder.ButtonBuilder
import pe.zaldeza.styles.builder.TextViewBuilder
import pe.zaldeza.styles.enum_.EnumFonts
import pe.zaldeza.styles.model.EZFormModalEntity
import pe.zaldeza.styles.util.makeItInvisible
import pe.zaldeza.styles.util.makeItVisible

class EZFormModal : DialogFragment() {
    /**
     * Set only in onCreate, so a fragment made without newInstance arguments throws on first
     * access in onViewCreated.
     */
    private lateinit var entity: EZFormModalEntity
    /**
     * Not kept in the arguments, so a fragment recreated by the system has no callback and its
     * clicks do nothing until setCallback is called again.
     */
    private var callback: ZaldeZaModalListener? = null

    fun setCallback(callback: ZaldeZaModalListener) {
        this.callback = callback
    }

    companion object {
        fun newInstance(entity: EZFormModalEntity): EZFormModal {
            val frag = EZFormModal()
            val args = Bundle()
            args.putParcelable("argumentPost", entity)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the arguments lack the "argumentPost" key.
            entity = it.getParcelable("argumentPost")!!
        }
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not later.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Back presses and outside touches do not dismiss the dialog, so only the callback can
        // close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.modal_ezform, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviTitle), requireContext())
            .textString(entity.title)
            .textFont(EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGrayText)
            .textSize(20f)

        requireView().findViewById<TextView>(R.id.tviDescription).apply {
            // Description scrolling is set here, but the title gets no movement method in this
            // class.
            movementMethod = ScrollingMovementMethod()
            TextViewBuilder(requireView().findViewById<TextView>(R.id.tviDescription), requireContext())
                .textString(entity.description)
                .textFont(EnumFonts.TTF_LIGHT)
                .textColor(R.color.colorGrayText)
                .textSize(14f)
                .textBoldPartLikeWhatsApp()
        }

        ButtonBuilder(requireView().findViewById<AppCompatButton>(R.id.butAbove), requireContext())
            .textString(entity.butAbove)
            .textFont(EnumFonts.TTF_BOLD)
            .background(R.color.colorGreenText, 16f)
            .textColor(R.color.colorWhite)
            .textSize(16f)

        // butBelow is optional: when it is null, the ?: branch calls makeItInvisible on the lower
        // button instead of styling it.
        entity.butBelow?.let { butTitle ->
            requireView().findViewById<AppCompatButton>(R.id.butBelow).makeItVisible()
            ButtonBuilder(requireView().findViewById<AppCompatButton>(R.id.butBelow), requireContext())
                .textString(butTitle)
                .textFont(EnumFonts.TTF_BOLD)
                .background(R.color.colorWhite)
                .textColor(R.color.colorGreenText)
                .textSize(16f)
        } ?: apply {
            requireView().findViewById<AppCompatButton>(R.id.butBelow).makeItInvisible()
        }
        // Called after styling on each view creation, because the listeners are attached to the
        // freshly inflated buttons.
        setupClickListener()
    }

    private fun setupClickListener() {
        requireView().findViewById<AppCompatButton>(R.id.butAbove).setOnClickListener {
            callback?.onAboveButtonPressed(this)
        }
        requireView().findViewById<AppCompatButton>(R.id.butBelow).setOnClickListener {
            callback?.onBelowButtonPressed(this)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The dialog window exists only from onStart on, so the match-parent size that makes
            // the dialog full screen is applied here; window!! throws if there is none.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            // commit throws IllegalStateException once the manager has saved its state; in that
            // case the dialog is not shown and the exception goes to the "zaldeza_LOG" debug log.
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
            Log.d("zaldeza_LOG", "Exception", e)
        }
    }

    /**
     * Both methods receive the dialog fragment itself.
     */
    interface ZaldeZaModalListener {
        fun onAboveButtonPressed(dialogFragment: DialogFragment)
        fun onBelowButtonPressed(dialogFragment: DialogFragment)
    }
}
