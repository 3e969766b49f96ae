/*
 * Builds the same modal_ezform layout as a plain AlertDialog instead of a fragment.
 * createAndShowModal runs the steps in the needed order: createDialog fills the lateinit
 * dialogView and alertDialog, setContent styles the views from the entity, and setupClickListener
 * attaches listeners before the dialog is shown and returned. Back presses close this dialog but
 * outside touches do not.
 */
package pe.zaldeza.styles.component.modal

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton

import pe.zaldeza.styles.R
import pe.zaldeza.styles.builder.ButtonBuilder
import pe.zaldeza.styles.builder.TextViewBuilder
import pe.zaldeza.styles.enum_.EnumFonts
import pe.zaldeza.styles.model.EZFormModalEntity
import pe.zaldeza.styles.util.makeItInvisible
import pe.zaldeza.styles.util.makeItVisible

class EZFormModalOld() {
    /**
     * Both fields are set only by createDialog; calling setContent or setupClickListener first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var dialogView: View

    fun createAndShowModal(entity: EZFormModalEntity, context: Context, listener: EZFormModal.ZaldeZaModalListener) : AlertDialog {
        createDialog(context)
        setContent(entity)
        setupClickListener(listener)
        alertDialog.show()
        return alertDialog
    }

    private fun createDialog(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        dialogView = inflater.inflate(R.layout.modal_ezform, null, false)
        alertDialog = AlertDialog.Builder(context, R.style.FullScreenDialogStyle)
            .setView(dialogView)
            .create()
        // The size is set right after create, before show, so the dialog opens at full screen.
        alertDialog.window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(true)
    }

    private fun setContent(entity: EZFormModalEntity) : View {
        dialogView.findViewById<TextView>(R.id.tviTitle).apply {
            TextViewBuilder(this, context)
                .textString(entity.title)
                .textFont(EnumFonts.TTF_BOLD)
                .textColor(R.color.colorGrayText)
                .textSize(20f)
            // Unlike the fragment version, the title is made scrollable here as well as the
            // description; both share the single ScrollingMovementMethod instance.
            movementMethod = ScrollingMovementMethod.getInstance()
        }
        dialogView.findViewById<TextView>(R.id.tviDescription).apply {
            TextViewBuilder(this, context)
                .textString(entity.description)
                .textFont(EnumFonts.TTF_LIGHT)
                .textColor(R.color.colorGrayText)
                .textSize(14f)
                .textBoldPartLikeWhatsApp()
            movementMethod = ScrollingMovementMethod.getInstance()
        }
        ButtonBuilder(dialogView.findViewById<AppCompatButton>(R.id.butAbove), dialogView.context)
            .textString(entity.butAbove)
            .textFont(EnumFonts.TTF_BOLD)
            .background(R.color.colorGreenText, 16f)
            .textColor(R.color.colorWhite)
            .textSize(16f)
        // A null butBelow hides the lower button through makeItInvisible; otherwise it gets the
        // white style with green text.
        entity.butBelow?.let { butTitle ->
            dialogView.findViewById<AppCompatButton>(R.id.butBelow).makeItVisible()
            ButtonBuilder(dialogView.findViewById<AppCompatButton>(R.id.butBelow), dialogView.context)
                .textString(butTitle)
                .textFont(EnumFonts.TTF_BOLD)
                .background(R.color.colorWhite)
                .textColor(R.color.colorGreenText)
                .textSize(16f)
        } ?: apply {
            dialogView.findViewById<AppCompatButton>(R.id.butBelow).makeItInvisible()
        }
        return dialogView
    }

    private fun setupClickListener(listener: EZFormModal.ZaldeZaModalListener) : View {
        // The buttons get listeners that do nothing.
        dialogView.findViewById<AppCompatButton>(R.id.butAbove).setOnClickListener({
        })
        dialogView.findViewById<AppCompatButton>(R.id.butBelow).setOnClickListener({
        })
        return dialogView
    }
}
