/*
 * Binds one field of a dynamic form into a RecyclerView row and later reads the user's answer back
 * out of that row's views. bind picks a binder from the field's tipo_campo, fills the views from
 * the entity's stored value and registers the click actions. It then sets the entity's value to an
 * empty string and shows or hides the row, so from that point getValue reads the answer from the
 * views rather than the entity. Card rows host a nested EZFormDynamicAdapter of child fields:
 * expandRow fills it, and collapseRow saves it through the hosting EZFormDynamicActivity. While a
 * card with sub-form operations is expanded, a main-thread Handler reruns a task every second to
 * recompute the header results, and removeCallback stops that task along with the child adapter's
 * callbacks.
 */
package pe.zaldeza.app.ui.adapter.form

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson

import java.io.File
import java.util.ArrayList
import java.util.Date

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.ui.activity.form.EZFormDynamicActivity
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.Constants.EnumStateSwitch
import pe.zaldeza.app.util.Constants.EnumWorkFlowState.Companion.fromValue
import pe.zaldeza.app.util.Constants.EnumWorkFlowState.WORKFLOW_STATUS_ENABLE
import pe.zaldeza.app.util.Convert
import pe.zaldeza.app.util.Util
import pe.zaldeza.app.util.enum_.EnumFieldTypes
import pe.zaldeza.app.util.logicForms.OperationsEZForm
import pe.zaldeza.app.util.logicForms.ValidationPageEZForm
import pe.zaldeza.app.util.style.EditTextBuilder
import pe.zaldeza.app.util.style.RadioButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder
import pe.zaldeza.app.util.switchBackGround
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.isExpresionValid
import pe.zaldeza.styles.util.asDrawable
import pe.zaldeza.styles.util.setTint

/**
 * Holds the views for one field row. onlyView is the form-wide read-only flag that isOnlyViewItem
 * consults for fields in the enabled workflow state. Most lookups call itemView.findViewById each
 * time, so an id that is missing from the layout used for a field type only shows up when that
 * type's branch runs.
 */
@SuppressLint("SetTextI18n", "NewApi")
class EZFormDynamicViewHolder(val context: Context, itemView: View, val onlyView: Boolean) : RecyclerView.ViewHolder(itemView) {

    /**
     * Created in expandRow only when the card has sub-form operations. removeCallback checks
     * isInitialized first, because non-card rows and cards that were never expanded never get a
     * handler.
     */
    lateinit var operationSubFormHandler: Handler

    /**
     * Set at the start of bind. getValue, hideRow, expandRow, collapseRow and the periodic task
     * all dereference it with !!, so none of them may run before the first bind.
     */
    var myFormItemEntity: MyFormItemEntity? = null

    /**
     * The adapter that owns this row, assigned in bind and used by the gallery delete callback
     * built in bindGallery.
     */
    private lateinit var adapter: EZFormDynamicAdapter

    /**
     * Child adapter for card rows only, created by bindCardComponent and null for every other
     * field type. The ITEM_CARD branch of getValue and the card helpers therefore need a card bind
     * first.
     */
    var formDynamicAdapter: EZFormDynamicAdapter? = null

    /**
     * Assigned only by bindGallery. The ITEM_IMAGEN_GALERIA branch of getValue reads it and throws
     * UninitializedPropertyAccessException if this holder was never bound as a gallery.
     */
    private lateinit var adapterGallery: EZFormGalleryAdapter

    /**
     * Root container of the row: hideRow and showRow toggle its visibility, and behaviorColorCard
     * repaints its background for cards.
     */
    var claItem: ConstraintLayout = itemView.findViewById(R.id.claItem)

    /**
     * These are nullable because not every row layout contains these ids. They are looked up once
     * at construction and reused across binds, and the switch binders dereference them with !!.
     */
    var tviYes: TextView? = itemView.findViewById(R.id.tviYes)
    var tviNo: TextView? = itemView.findViewById(R.id.tviNo)
    var txtName: TextView? = itemView.findViewById(R.id.txtName)
    var rlImageDraw: RelativeLayout? = itemView.findViewById(R.id.rlImageDraw)

    // -- Items por CARD
    var rlHeader: RelativeLayout? = itemView.findViewById(R.id.rlHeader)
    /**
     * Shows the card's joined child descriptions; it is set in bindCardComponent and again after
     * each collapse.
     */
    var txtTitle: TextView? = itemView.findViewById(R.id.txtTitle)
    /**
     * Flips between the up and down arrow drawables in behaviorColorCard to reflect the expand
     * state.
     */
    var ivArrow: ImageView? = itemView.findViewById(R.id.ivArrow)
    var iviDelete: ImageView? = itemView.findViewById(R.id.iviDelete)
    /**
     * Lists a card's child fields; its adapter becomes formDynamicAdapter.
     */
    var rvCardItem: RecyclerView? = itemView.findViewById(R.id.rvCardItem)


    /**
     * Clears the callbacks held by the child adapter and stops this row's repeating header task,
     * which otherwise keeps reposting itself every second for as long as it runs.
     */
    fun removeCallback() {
        formDynamicAdapter?.removeAllCallbacksFromViewHolder()
        // The handler exists only after a card with operations has been expanded; reading it
        // earlier would throw.
        if (this::operationSubFormHandler.isInitialized){
            operationSubFormHandler.removeCallbacks(updateOperationEZFormTask)
        }
    }

    /**
     * ACA SE OBTIENE LOS VALOR REGISTRADOS POR EL USUARIO
     */
    fun getValue(context: Context, getDescription: Boolean, isValueForOperationHeader:Boolean = false): String {
        // Reads the answer from the row's views, because bind has already set
        // myFormItemEntity.value to an empty string. getDescription chooses between the stored
        // code (option id, tag or path) and the text the user sees, and branches whose check fails
        // fall through to the final empty string. Example: a select field showing an option label
        // with tag "7" returns "7" when getDescription is false and the label when it is true.
        when (EnumFieldTypes.fromValue(myFormItemEntity!!.tipo_campo!!.toInt())) {
            EnumFieldTypes.ITEM_TEXTO_CORTO -> return itemView.findViewById<EditText>(R.id.eteShortText).text.toString()
            EnumFieldTypes.ITEM_NUMERICO -> return itemView.findViewById<EditText>(R.id.eteShortText).text.toString()
            EnumFieldTypes.ITEM_DECIMAL -> return itemView.findViewById<EditText>(R.id.eteShortText).text.toString()
            EnumFieldTypes.ITEM_TEXTO_EXTENSO -> return itemView.findViewById<EditText>(R.id.eteLongText).text.toString()
            // The selected side is recognised by a tag equal to the Int 1; this class writes these
            // tags only through switchBackGround. A selected yes gives "1", a selected no gives
            // "0", and with neither side tagged the method returns an empty string.
            EnumFieldTypes.ITEM_SINO -> {
                if (itemView.findViewById<TextView>(R.id.tviYes).tag == 1) {
                    if (getDescription) {
                        return itemView.findViewById<TextView>(R.id.tviYes).text.toString()
                    } else {
                        return "1"
                    }
                } else if (itemView.findViewById<TextView>(R.id.tviNo).tag == 1) {
                    if (getDescription) {
                        return itemView.findViewById<TextView>(R.id.tviNo).text.toString()
                    } else {
                        return "0"
                    }
                }
            }
            EnumFieldTypes.ITEM_SELECCION -> {
                // While the view still shows the general_select prompt nothing has been chosen,
                // and the branch falls through to an empty string. Otherwise the tag holds the
                // option id written by bindSelectComponent.
                if (itemView.findViewById<TextView>(R.id.tviSelect).text.toString() != context.getString(R.string.general_select)) {
                    if (getDescription) {
                        return itemView.findViewById<TextView>(R.id.tviSelect).text.toString()
                    } else {
                        return itemView.findViewById<TextView>(R.id.tviSelect).tag.toString()
                    }
                }
            }
            EnumFieldTypes.ITEM_CHECKBOX -> {
                // Same prompt rule as the select branch. Here the tag is the comma list of option
                // ids, for example "3,7", and the text is the comma-joined labels built in
                // bindCheckComponent.
                if (itemView.findViewById<TextView>(R.id.tviSelect).text.toString() != context.getString(R.string.general_select)) {
                    if (getDescription) {
                        return itemView.findViewById<TextView>(R.id.tviSelect).text.toString()
                    } else {
                        return itemView.findViewById<TextView>(R.id.tviSelect).tag.toString()
                    }
                }
            }
            // Media fields have no description form. When getDescription is true, or the tag is
            // null or empty, they fall through to an empty string; otherwise the tag holds the
            // value the binder loaded the image from.
            EnumFieldTypes.ITEM_IMAGEN -> {
                if (!getDescription && itemView.findViewById<ImageView>(R.id.iviImage) != null && itemView.findViewById<ImageView>(R.id.iviImage).tag != null && itemView.findViewById<ImageView>(R.id.iviImage).tag.toString().length > 0) {
                    return itemView.findViewById<ImageView>(R.id.iviImage).tag.toString()
                }
            }
            // Joins the gallery adapter's image list with commas and no spaces, which is the
            // reverse of the split in bindGallery.
            EnumFieldTypes.ITEM_IMAGEN_GALERIA -> return adapterGallery.arrayImage.joinToString(",")
            // The date text and the hour text are joined by a single space, in the format_date and
            // format_hour layouts that the binder wrote.
            EnumFieldTypes.ITEM_FECHA_HORA -> return itemView.findViewById<TextView>(R.id.tviCalendarDate).text.toString() + " " + itemView.findViewById<TextView>(R.id.tviCalendarHour).text
            EnumFieldTypes.ITEM_FECHA -> return itemView.findViewById<TextView>(R.id.tviDate).text.toString()
            EnumFieldTypes.ITEM_HORA -> return itemView.findViewById<TextView>(R.id.tviHour).text.toString()
            // Returns the tag that bindAudioComponent copied from the stored value; the play
            // button's label is never returned.
            EnumFieldTypes.ITEM_AUDIO -> {
                if (!getDescription && itemView.findViewById<TextView>(R.id.tviPlay).tag != null && itemView.findViewById<TextView>(R.id.tviPlay).tag.toString().length > 0) {
                    return itemView.findViewById<TextView>(R.id.tviPlay).tag.toString()
                }
            }
            // Signature and drawing fields share the iviDrawn view. For a URL value the tag
            // appears only after Glide finishes loading in bindDrawnComponent, so a read made
            // before that returns an empty string.
            EnumFieldTypes.ITEM_FIRMA -> {
                if (!getDescription && itemView.findViewById<ImageView>(R.id.iviDrawn).tag != null && itemView.findViewById<ImageView>(R.id.iviDrawn).tag.toString().length > 0) {
                    return itemView.findViewById<ImageView>(R.id.iviDrawn).tag.toString()
                }
            }
            EnumFieldTypes.ITEM_DIBUJO -> {
                if (!getDescription && itemView.findViewById<ImageView>(R.id.iviDrawn).tag != null && itemView.findViewById<ImageView>(R.id.iviDrawn).toString().length > 0) {
                    return itemView.findViewById<ImageView>(R.id.iviDrawn).tag.toString()
                }
            }
            // getCheckedRadioButtonId returns -1 when no button is checked, which yields an empty
            // string. Otherwise the branch returns the checked button's text or its tag, which is
            // the option id set in bindRadioComponent.
            EnumFieldTypes.ITEM_RADIO -> {
                val itemRGSelected = itemView.findViewById<RadioGroup>(R.id.rgOptions).getCheckedRadioButtonId()
                if (itemRGSelected != -1) {
                    val button = itemView.findViewById<RadioGroup>(R.id.rgOptions).findViewById<View>(itemRGSelected)
                    val index = itemView.findViewById<RadioGroup>(R.id.rgOptions).indexOfChild(button)
                    val btn = itemView.findViewById<RadioGroup>(R.id.rgOptions).getChildAt(index) as RadioButton
                    if (getDescription) {
                        return btn.text.toString()
                    } else {
                        return btn.tag.toString()
                    }
                }
                return ""
            }
            EnumFieldTypes.ITEM_VIDEO -> {
                if (!getDescription && itemView.findViewById<VideoView>(R.id.vviVideo).tag != null && itemView.findViewById<VideoView>(R.id.vviVideo).tag.toString().length > 0) {
                    return itemView.findViewById<VideoView>(R.id.vviVideo).tag.toString()
                }
            }
            // Serialises the child adapter's values to JSON with Gson; isValueForOperationHeader
            // switches to the list meant for sub-form operations. formDynamicAdapter must exist,
            // which means this row must have been bound as a card.
            EnumFieldTypes.ITEM_CARD -> return if (isValueForOperationHeader) {
                Gson().toJson(formDynamicAdapter!!.getValuesForSubFormOperation())
            } else {
                Gson().toJson(formDynamicAdapter!!.getValues())
            }
            EnumFieldTypes.ITEM_QR -> return itemView.findViewById<EditText>(R.id.eteQRText).text.toString()
            // The offline QR value keeps segments separated by ",,," and the field shows only the
            // last one. Example: tag "a,,,b,,,c" with text "c" returns the whole tag when
            // getDescription is false, but if the user edited the text to "d" the last segment no
            // longer matches and "d" is returned. When getDescription is true, the last segment of
            // the visible text is returned.
            EnumFieldTypes.ITEM_QR_OFFLINE -> {
                if (getDescription) {
                    val qr = itemView.findViewById<EditText>(R.id.eteQRText).text.toString().split(",,,");
                    return qr.last();
                } else {
                    val qrTag = itemView.findViewById<EditText>(R.id.eteQRText).tag
                    val qrText = itemView.findViewById<EditText>(R.id.eteQRText).text.toString()
                    return if (qrTag != null && qrTag.toString().split(",,,").last() == qrText) qrTag.toString() else qrText;
                }
            }
            EnumFieldTypes.ITEM_BARCODE -> return itemView.findViewById<EditText>(R.id.eteBarCodeText).text.toString()
            EnumFieldTypes.ITEM_GPS_LOCATION -> return itemView.findViewById<EditText>(R.id.eteGPSText).text.toString()
            else -> return ""
        }
        // Reached by branches whose check failed, such as an unanswered yes/no field or a media
        // field with no tag.
        return ""
    }

    /**
     * ACA SE OCULTA O MUESTRA EL CAMPO DE ACUERDO A LA LOGICA
     */

    fun hideRow() {
        // Hiding also resets the field's views to empty or default content, so a hidden field
        // reports no answer through getValue and starts blank when shown again. Unlike getValue,
        // this method reads the type from myFormItemEntity.item.tipo_campo.
        claItem.visibility = View.GONE

        when (EnumFieldTypes.fromValue(myFormItemEntity!!.item!!.tipo_campo!!.toInt())) {
            EnumFieldTypes.ITEM_TEXTO_CORTO -> itemView.findViewById<EditText>(R.id.eteShortText).setText("")
            EnumFieldTypes.ITEM_NUMERICO -> itemView.findViewById<EditText>(R.id.eteShortText).setText("")
            EnumFieldTypes.ITEM_DECIMAL -> itemView.findViewById<EditText>(R.id.eteShortText).setText("")
            EnumFieldTypes.ITEM_TEXTO_EXTENSO -> itemView.findViewById<EditText>(R.id.eteLongText).setText("")
            EnumFieldTypes.ITEM_SELECCION -> {
                itemView.findViewById<TextView>(R.id.tviSelect).text = context.getString(R.string.general_select)
                itemView.findViewById<TextView>(R.id.tviSelect).tag = ""
            }
            EnumFieldTypes.ITEM_CHECKBOX -> {
                itemView.findViewById<TextView>(R.id.tviSelect).text = context.getString(R.string.general_select)
                itemView.findViewById<TextView>(R.id.tviSelect).tag = ""
            }
            EnumFieldTypes.ITEM_SINO -> {
                switchBackGround(itemView.findViewById(R.id.tviNo), EnumStateSwitch.STATE_NO_UNSELECTED)
                switchBackGround(itemView.findViewById(R.id.tviYes), EnumStateSwitch.STATE_YES_UNSELECTED)
            }
            EnumFieldTypes.ITEM_IMAGEN -> {
                itemView.findViewById<ImageView>(R.id.iviImage).tag = ""
                // Restores the camera placeholder icon and the gray form background after the tag
                // is cleared.
                itemView.findViewById<ImageView>(R.id.iviImage).setImageResource(R.drawable.ic_camera)
                itemView.findViewById<ImageView>(R.id.iviImage).background =
                    ContextCompat.getDrawable(itemView.context, R.color.colorGrayForm)
            }
            // Date-time, date and hour fields have no empty state, so they are reset to the
            // current time instead.
            EnumFieldTypes.ITEM_FECHA_HORA -> {
                val current = Date()
                itemView.findViewById<TextView>(R.id.tviCalendarDate).setText(
                    Convert().dateToString(
                        current,
                        ZaldeZaApplication.resourses.getString(R.string.format_date)
                    )
                )
                itemView.findViewById<TextView>(R.id.tviCalendarHour).setText(
                    Convert().dateToString(
                        current,
                        ZaldeZaApplication.resourses.getString(R.string.format_hour)
                    )
                )
            }
            EnumFieldTypes.ITEM_FECHA -> {
                val current = Date()
                itemView.findViewById<TextView>(R.id.tviDate).setText(
                    Convert().dateToString(current, itemView.context.getString(R.string.format_date))
                )
            }
            EnumFieldTypes.ITEM_HORA -> {
                val current = Date()
                itemView.findViewById<TextView>(R.id.tviHour).setText(
                    Convert().dateToString(current, itemView.context.getString(R.string.format_hour))
                )
            }
            // Gallery images are left in place when the row is hidden.
            EnumFieldTypes.ITEM_IMAGEN_GALERIA -> {
            }
            // Clearing the tag makes the audio branch of getValue return an empty string.
            EnumFieldTypes.ITEM_AUDIO -> {
                itemView.findViewById<TextView>(R.id.tviPlay).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tviPlay).tag = ""
            }
            EnumFieldTypes.ITEM_FIRMA -> {
                itemView.findViewById<ImageView>(R.id.iviDrawn).tag = ""
                itemView.findViewById<ImageView>(R.id.iviDrawn).setImageResource(android.R.color.transparent)
            }
            EnumFieldTypes.ITEM_DIBUJO -> {
                itemView.findViewById<ImageView>(R.id.iviDrawn).tag = ""
                itemView.findViewById<ImageView>(R.id.iviDrawn).setImageResource(android.R.color.transparent)
            }
            // clearCheck leaves no button checked, so the radio branch of getValue returns an
            // empty string.
            EnumFieldTypes.ITEM_RADIO -> itemView.findViewById<RadioGroup>(R.id.rgOptions).clearCheck()
            EnumFieldTypes.ITEM_VIDEO -> {
                itemView.findViewById<VideoView>(R.id.vviVideo).visibility = View.GONE
                itemView.findViewById<VideoView>(R.id.vviVideo).tag = ""
            }
            EnumFieldTypes.ITEM_QR -> itemView.findViewById<EditText>(R.id.eteQRText).setText("")
            EnumFieldTypes.ITEM_QR_OFFLINE -> itemView.findViewById<EditText>(R.id.eteQRText).setText("")
            EnumFieldTypes.ITEM_BARCODE -> itemView.findViewById<EditText>(R.id.eteBarCodeText).setText("")
            EnumFieldTypes.ITEM_GPS_LOCATION -> itemView.findViewById<EditText>(R.id.eteGPSText).setText("")
            else -> return
        }
    }

    /**
     * Only makes the container visible; values cleared by an earlier hideRow are not restored.
     */
    fun showRow() {
        claItem.visibility = View.VISIBLE
    }

    /**
     * Goes to a background thread with Anko doAsync and back with uiThread. The child adapter's
     * notifyDataSetChanged therefore runs later on the main thread, after the current bind has
     * returned and bindCardComponent has set formDynamicAdapter.
     */
    fun refreshIfttt() {
        doAsync {

            uiThread {
                formDynamicAdapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * ACA SE ASIGNAN LOS COMPONENTES Y FUNCIONES QUE UTILIZARAN LOS COMPONENTES ZALDEZA
     */

    fun bind(item: MyFormItemEntity,
            adapter: EZFormDynamicAdapter,
            itemList: ArrayList<FormStructurePageItemEntity>,
            clickListener: (MyFormItemEntity, EZFormDynamicAdapter, ArrayList<FormStructurePageItemEntity>, View, Boolean) -> Unit
    ) {

        // Stored first because hideRow and the card helpers read myFormItemEntity during this same
        // bind.
        myFormItemEntity = item
        // Kept for the gallery delete callback that bindGallery creates.
        this.adapter = adapter

        // ===   Ui para cada componente   === //

        if (txtName != null) {

            // A required field (requerido "1") gets a red name label; any other field gets the
            // default black.
            val color =
                if (item!!.item!!.requerido!! == "1") android.R.color.holo_red_dark else R.color.colorBlacktext
            TextViewBuilder(txtName!!).textString(item!!.item!!.instrucciones!!).textSize(14f)
                .textFont(Constants.EnumFonts.TTF_BOLD).textColor(color)
        }

        // ===   Segun cada componente que se utilizara   === //

        when (EnumFieldTypes.fromValue(item.tipo_campo!!.toInt())) {
            // Numeric and decimal fields reuse the short-text binder and differ only in the input
            // type given to the EditText.
            EnumFieldTypes.ITEM_TEXTO_CORTO -> bindShortTextComponent(item, InputType.TYPE_CLASS_TEXT)
            EnumFieldTypes.ITEM_NUMERICO -> bindShortTextComponent(item, InputType.TYPE_CLASS_NUMBER)
            EnumFieldTypes.ITEM_DECIMAL -> bindShortTextComponent(item, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            EnumFieldTypes.ITEM_TEXTO_EXTENSO -> bindLongTextComponent(item)
            EnumFieldTypes.ITEM_SINO -> bindSwitchComponent(item)
            EnumFieldTypes.ITEM_SELECCION -> {
                bindSelectComponent(item)
                itemView.findViewById<TextView>(R.id.tviSelect).onClick(TextViewClickAction(clickListener, item, adapter, itemList, this))
            }
            EnumFieldTypes.ITEM_CHECKBOX -> {
                bindCheckComponent(item)
                itemView.findViewById<TextView>(R.id.tviSelect).onClick(TextViewClickAction(clickListener, item, adapter, itemList, this))
            }
            EnumFieldTypes.ITEM_IMAGEN -> {
                bindImageComponent(item)
                itemView.findViewById<TextView>(R.id.tviTakePhoto).onClick(TakePhotoClickAction(clickListener, item, adapter, itemList, this))
            }
            EnumFieldTypes.ITEM_IMAGEN_GALERIA -> {
                bindGallery(item)
                itemView.findViewById<TextView>(R.id.tviNewPhoto).onClick(GalleryClickAction(clickListener, item, adapter, itemList, this))
            }
            EnumFieldTypes.ITEM_FECHA_HORA -> bindCalendarComponent(item)
            EnumFieldTypes.ITEM_FECHA -> bindDateComponent(item)
            EnumFieldTypes.ITEM_HORA -> bindHourComponent(item)
            EnumFieldTypes.ITEM_AUDIO -> {
                bindAudioComponent(item)
                itemView.findViewById<TextView>(R.id.tviPlay).onClick(PlayAudioClickAction(clickListener, item, adapter, itemList, this))
                itemView.findViewById<TextView>(R.id.tviMic).onClick(RecordAudioClickAction(clickListener, item, adapter, itemList, this))
            }
            EnumFieldTypes.ITEM_FIRMA -> {
                bindDrawnComponent(item)
                itemView.findViewById<ImageView>(R.id.iviDrawn).onClick(ImageViewClickAction(clickListener, item, adapter, itemList, this))
            }
            EnumFieldTypes.ITEM_DIBUJO -> {
                bindDrawnComponent(item)
                itemView.findViewById<ImageView>(R.id.iviDrawn).onClick(ImageViewClickAction(clickListener, item, adapter, itemList, this))
            }
            EnumFieldTypes.ITEM_RADIO -> bindRadioComponent(item)
            EnumFieldTypes.ITEM_VIDEO -> {
                bindVideoComponent(item)
                itemView.findViewById<TextView>(R.id.tviRecord).onClick(VideoViewClickAction(clickListener, item, adapter, itemList, this))
            }
            EnumFieldTypes.ITEM_CARD -> {
                // A card row first queues a child-list refresh, then always starts collapsed on
                // bind, whatever isExpanded held before.
                refreshIfttt()
                item.isExpanded = false
                bindCardComponent(item)
                // The card's structure entry must be in itemList under the same
                // id_item_formulario; otherwise firstOrNull returns null and the !! throws. Its
                // hijos supply the structure entries for the child fields.
                val itemFormulario = itemList.firstOrNull {itemForm-> itemForm.id_item_formulario == item!!.id_item_formulario }!!
                // A header tap hides the keyboard and toggles the card: expanding passes both the
                // entity children and the structure children, while collapsing saves the children.
                rlHeader!!.setOnClickListener {
                    (context as EZFormDynamicActivity).hideKeyboard(rlHeader!!)
                    if (item.isExpanded) {
                        item.isExpanded = false
                        collapseRow(item)
                    } else {
                        item.isExpanded = true
                        expandRow(item.hijos!!, itemFormulario.hijos!!)
                    }
                }
                // A confirmed delete sends the row itself; listenerCustom deletes the card.
                iviDelete!!.setOnClickListener {
                    Util().showQuestionAlert(
                        context,
                        context.getString(R.string.general_delete),
                        context.getString(R.string.pregunta_eliminar_item),
                        onYes = DeleteCardDialogAction(clickListener, item, adapter, itemList, this),
                        onNo = NoOpDialogAction)
                }

            }
            EnumFieldTypes.ITEM_QR -> {
                bindQRComponent(item)
                itemView.findViewById<TextView>(R.id.tviReadQR).onClick(EditTextClickAction(clickListener, item, adapter, itemList, this))
            }
            EnumFieldTypes.ITEM_QR_OFFLINE -> {
                bindQRComponentOffline(item)
                itemView.findViewById<TextView>(R.id.tviReadQR).onClick(QROfflineClickAction(clickListener, item, adapter, itemList, this))
            }
            EnumFieldTypes.ITEM_BARCODE -> {
                bindBarCodeComponent(item)
                itemView.findViewById<TextView>(R.id.tviReadBarCode).onClick(BarCodeClickAction(clickListener, item, adapter, itemList, this))
            }
            EnumFieldTypes.ITEM_GPS_LOCATION -> {
                bindGPSComponent(item)
                itemView.findViewById<TextView>(R.id.tviGetGPS).onClick(GPSClickAction(clickListener, item, adapter, itemList, this))
            }
            // Title rows need no input views, so only the common name label and the hide logic
            // below apply.
            EnumFieldTypes.ITEM_TITULO -> {
            }
            else -> {
                // Unknown field types show their title plus the tviUnknown text in the rejected
                // red color.
                uiTitleComponent(itemView.findViewById(R.id.tviTitleUnknown), item)
                TextViewBuilder(itemView.findViewById<TextView>(R.id.tviUnknown)).setDynamicFont(8, 14)
                    .textFont(Constants.EnumFonts.TTF_REGULAR).textColor(R.color.colorRedRejected)
            }
        }

        // === SETEAR VALOR NULL O VACIO === //

        item!!.value = ""

        // === OCULTAR O MOSTRAR COMPONENTE === //

        if (item!!.hide) {
            // Visibility follows item.hide, which expandRow sets for child fields from their ifttt
            // rule. At this point the entity value is already an empty string, so the views hold
            // the only copy of the answer.
            hideRow()
        } else {
            showRow()
        }
    }

    /**
     * Decides each child's visibility, loads the children and their structure into the child
     * adapter, and starts the header task when the card has operations.
     */
    private fun expandRow(
        arraySonMyForm: ArrayList<MyFormItemEntity>,
        arraySonFormStructure: ArrayList<FormStructurePageItemEntity>
    ) {
        for (item in arraySonMyForm) {
            // A child with a non-empty ifttt is hidden unless the sibling named by item_ifttt_id
            // has a value equal to ifttt. Example with ifttt "1": a sibling value of "1" shows the
            // child, while "0" or "" hides it. If no sibling has that id, the child's hide flag is
            // left as it was.
            if (!item.item!!.ifttt.isNullOrEmpty()) {
                val itemIfttt = arraySonMyForm.firstOrNull { it.id_item_formulario == item.item!!.item_ifttt_id }
                if (itemIfttt != null) {
                    item.hide = true

                    if (itemIfttt.value == item.item!!.ifttt) {
                        item.hide = false
                    }
                }
            }
        }
        // Colors the header for the expanded state and slides the child list down before the lists
        // are swapped in.
        behaviorColorCard(isExpandRow = true)
        // The child entities and their structure entries are both handed over before a single
        // notifyDataSetChanged.
        formDynamicAdapter!!.list = arraySonMyForm
        formDynamicAdapter!!.setListStructure(arraySonFormStructure)
        formDynamicAdapter!!.notifyDataSetChanged()

        // Only cards with sub-form operations get the header row and the repeating task. The
        // header TextViews must exist before the task runs, because the task finds them by
        // operation id.
        if (myFormItemEntity!!.arrayStructureSubFormOperation.isNotEmpty()) {

            setupUIOperationSubFormHeader()

            // A new main-looper handler is created on each expand. post runs the task on the next
            // loop pass, and the task then reposts itself every 1000 ms.
            operationSubFormHandler = Handler(Looper.getMainLooper())
            operationSubFormHandler.post(updateOperationEZFormTask)
        }

    }

    /**
     * Rebuilds the header from scratch on every expand: removeAllViews drops the previous
     * TextViews, and then one TextView is added per operation.
     */
    private fun setupUIOperationSubFormHeader() {
        itemView.findViewById<LinearLayout>(R.id.llHeaderCard).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.llHeaderCard).removeAllViews()

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Each header text gets weight 0.3 inside llHeaderCard and centered gravity.
        layoutParams.weight = 0.3F
        layoutParams.gravity = Gravity.CENTER

        myFormItemEntity!!.arrayStructureSubFormOperation.forEach { structureSubOperation ->
            val itemTxtView = TextView(context).apply {
                // The view id equals the operation id, so updateOperationEZFormTask can find this
                // TextView through itemStructureOperation.id.
                id = structureSubOperation.id
                setLayoutParams(layoutParams)
                isSingleLine = false
            }
            itemView.findViewById<LinearLayout>(R.id.llHeaderCard).addView(itemTxtView)
            TextViewBuilder(itemTxtView).textFont(Constants.EnumFonts.TTF_BOLD)
                .textColor(R.color.colorGrayText).textSize(13f)
                .textAligment(Gravity.START)
        }
    }

    /**
     * Closes a card: it stops the header task, gathers the child values and their header
     * description, and passes both to the activity's saveCard. The visual collapse runs only
     * inside the saveCard callback.
     */
    private fun collapseRow(itemEntityFather: MyFormItemEntity) {

        if (myFormItemEntity!!.arrayStructureSubFormOperation.isNotEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.llHeaderCard).visibility = View.GONE
            // Stops the repeating header task that expandRow posted.
            operationSubFormHandler!!.removeCallbacks(updateOperationEZFormTask)
        }

        // Values are read here, before the callback replaces the child adapter's list with an
        // empty one.
        val arrayMyForm = formDynamicAdapter!!.getValues()
        val descriptionConcat = getValuesDescriptionForHeader(arrayMyForm)
        // The description is stored on the parent entity, where bindCardComponent reads it as the
        // title on the next bind.
        itemEntityFather.valueDescription = descriptionConcat
        (context as EZFormDynamicActivity).saveCard(
            itemEntityFather,
            arrayMyForm
        ) {
            txtTitle!!.text = descriptionConcat
            (context as EZFormDynamicActivity).slideUp(rvCardItem!!)
            // behaviorColorCard's default argument calls getValues at this point, so this call
            // must come before the list is replaced with an empty one on the next lines.
            behaviorColorCard(isExpandRow = false)
            formDynamicAdapter!!.list = ArrayList()
            formDynamicAdapter!!.setListStructure(ArrayList())
            formDynamicAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Builds the collapsed card title. Only children marked usar_lista "1" with a non-empty
     * valueDescription count, and they are joined by ", ". Example: qualifying children with
     * descriptions "A", "" and "B" give "A, B"; if no child qualifies, the result is an empty
     * string.
     */
    private fun getValuesDescriptionForHeader(arrayMyformItem: MutableList<MyFormItemEntity>): String {
        val descriptions: ArrayList<String> = arrayListOf()
        arrayMyformItem.forEach { item ->
            if (item.item?.usar_lista == "1") {
                if (item.valueDescription.isNullOrEmpty().not()) {
                    descriptions.add(item.valueDescription.toString())
                }
            }
        }
        return descriptions.joinToString(", ")
    }

    /**
     * The default argument reads formDynamicAdapter!!.getValues() at call time, so any call that omits
     * values needs the child adapter to be set already. bindCardComponent passes hijos explicitly.
     */
    private fun behaviorColorCard(isExpandRow: Boolean, values: ArrayList<MyFormItemEntity> = formDynamicAdapter!!.getValues()) {
        // Default colors for an expanded or valid card: black title and gray icons.
        var defaultColorItem = R.color.colorBlacktext
        var defaultColorItemSon = R.color.colorGrayText

        // Expanded state: white background, up arrow, and the child list slid down.
        if (isExpandRow) {
            (context as EZFormDynamicActivity).slideDown(rvCardItem!!)

            claItem.background = asDrawable(R.color.colorWhite, itemView.context)
            setTint(itemView.findViewById(R.id.iviDelete), defaultColorItemSon)
            setTint(itemView.findViewById(R.id.ivArrow), defaultColorItemSon)
            itemView.findViewById<TextView>(R.id.txtTitle).setTextColor(
                ResourcesCompat.getColor(
                    ZaldeZaApplication.resourses,
                    defaultColorItem,
                    null
                )
            )
            ivArrow!!.setImageDrawable(asDrawable(R.drawable.ic_keyboard_arrow_up, itemView.context))
        } else {

            // Collapsed state: gray header. It turns black, with a white title and white icons,
            // when validateSubFormItem rejects the children against the card's operation
            // structure.
            claItem.background = asDrawable(R.color.grayHeader, itemView.context)
            if (!ValidationPageEZForm.validateSubFormItem(values, myFormItemEntity!!.arrayStructureSubFormOperation)) {
                claItem.background = asDrawable(R.color.colorBlacktext, itemView.context)
                defaultColorItem = R.color.colorWhite
                defaultColorItemSon = R.color.colorWhite
            }

            setTint(itemView.findViewById(R.id.iviDelete), defaultColorItemSon)
            setTint(itemView.findViewById(R.id.ivArrow), defaultColorItemSon)
            itemView.findViewById<TextView>(R.id.txtTitle).setTextColor(
                ResourcesCompat.getColor(
                    ZaldeZaApplication.resourses,
                    defaultColorItem,
                    null
                )
            )
            ivArrow!!.setImageDrawable(asDrawable(R.drawable.ic_keyboard_arrow_down, itemView.context))
        }
    }


    /**
     * Runs on the main looper while the card is expanded. For each operation it collects one float
     * per listed item id, looking in the child adapter's values first and then in the card's
     * stored hijos that have no idFather. singleOrNull skips any id that has zero matches or
     * several.
     */
    private val updateOperationEZFormTask = object : Runnable {
        override fun run() {
            if (formDynamicAdapter != null) {
                val arrayStructureSubFormOperation = myFormItemEntity!!.arrayStructureSubFormOperation
                arrayStructureSubFormOperation.forEach { itemStructureOperation ->


                    val arrayValues: ArrayList<Float> = arrayListOf();
                    // Each id is parsed with toFloat() and then toInt(), so "12" and "12.0" both
                    // match item 12; an id that is not numeric throws NumberFormatException.
                    itemStructureOperation.items!!.forEach { itemIdInSubForm ->

                        var itemFound: MyFormItemEntity? = formDynamicAdapter!!.getValues().singleOrNull { item ->
                            (item.id_item_formulario?.toInt() ?: 0) == itemIdInSubForm!!.toFloat().toInt()
                        }

                        if (itemFound == null) {
                            // Si no se encuentra, se busca entre los hijos de la card sin padre (idFather nulo)
                            itemFound = myFormItemEntity!!.hijos!!.singleOrNull { item ->
                                (item.id_item_formulario?.toInt() ?: 0) == itemIdInSubForm.toFloat().toInt()  && item.idFather == null
                            }
                        }

                        if (itemFound != null) {
                            // An empty or null value counts as 0. For example, values "4", "" and
                            // "2.5" give [4.0, 0.0, 2.5]. A value that cannot be parsed also
                            // counts as 0.
                            val valueItem = if (itemFound.value.isNullOrEmpty()) 0F else itemFound.value!!.toFloatOrNull() ?: 0F
                            arrayValues.add(valueItem)
                        }

                    }

                    // With at least one value, the header text becomes the description, the result
                    // and the message. With none, the TextView is hidden, and it stays hidden
                    // until setupUIOperationSubFormHeader rebuilds the header on the next expand.
                    if (arrayValues.isNotEmpty()) {
                        val tviCompose = (itemView.findViewById<LinearLayout>(R.id.llHeaderCard)).findViewById<TextView>(itemStructureOperation.id)
                        // generateResultFromOperator reduces the collected floats using this
                        // operation entry, and generateMessageConditional picks accompanying text
                        // for that result.
                        val valueReal = OperationsEZForm.generateResultFromOperator(arrayValues, itemStructureOperation)
                        val message = OperationsEZForm.generateMessageConditional(valueReal, itemStructureOperation)
                        val textCompose = "${itemStructureOperation.descripcion} $valueReal $message"
                        tviCompose.text = textCompose
                    }
                    else {
                        (itemView.findViewById<LinearLayout>(R.id.llHeaderCard)).findViewById<TextView>(itemStructureOperation.id).visibility = View.GONE
                    }
                }
            }
            // The task reposts itself after 1000 ms on every run, even when formDynamicAdapter is
            // null; only removeCallback or collapseRow end the loop.
            operationSubFormHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Seeds the dialog from current and writes the picked date back into that same Date object, so
     * the date and hour pickers of a date-time field edit one shared value. java.util.Date counts
     * years from 1900, hence the minus 1900 and plus 1900; months are zero-based in both Date and
     * the dialog.
     */
    private fun datePicker(current: Date, textView: TextView) {
        val datePickerDialog = DatePickerDialog(
            itemView.context,
            DatePickerDialog.OnDateSetListener { view, year, month, day ->
                current.year = year - 1900
                current.month = month
                current.date = day
                // Only the text changes here; the entity is not touched, and getValue later reads
                // this text.
                textView.text = Convert().dateToString(
                    current, ZaldeZaApplication.resourses.getString(R.string.format_date)
                )
            }, (current.year + 1900), current.month, current.date
        )
        datePickerDialog.show()
    }

    /**
     * Follows the same shared-Date pattern as datePicker, for hours and minutes. The final true
     * argument requests a 24-hour dialog.
     */
    private fun hourPicker(current: Date, textView: TextView) {
        val timePickerDialog = TimePickerDialog(itemView.context,
            TimePickerDialog.OnTimeSetListener { view, hour, minute ->
                current.hours = hour
                current.minutes = minute
                textView.text = Convert().dateToString(
                    current, ZaldeZaApplication.resourses.getString(R.string.format_hour)
                )
            }, current.hours, current.minutes, true
        )
        timePickerDialog.show()
    }

    /**
     * The title text comes from instrucciones and is colored by workflow state; required fields
     * also get a star drawable on the left.
     */
    private fun uiTitleComponent(textView: TextView, item: MyFormItemEntity) {
        TextViewBuilder(textView).textString(item!!.item!!.instrucciones!!).textSize(14f).textFont(Constants.EnumFonts.TTF_BOLD).textColor(uiTextColor(item))
        if (item!!.item!!.requerido!! == "1") {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0)
        }
    }

    /**
     * Any workflow state other than WORKFLOW_STATUS_ENABLE renders in the disabled gray. A state
     * that fromValue cannot map gives null, and the !! throws.
     */
    private fun uiTextColor(item: MyFormItemEntity): Int {
        val state = fromValue(item.estado)
        when (state!!) {
            WORKFLOW_STATUS_ENABLE -> return R.color.colorBlacktext
            else -> return R.color.colorGrayDisableWorkflow
        }
    }

    /**
     * Shared by the short-text, numeric and decimal fields. The placeholder becomes the hint, and
     * a non-empty stored value is written into the box.
     */
    private fun bindShortTextComponent(item: MyFormItemEntity, inputType: Int) {
        uiTitleComponent(itemView.findViewById(R.id.tviShortText), item)
        EditTextBuilder(itemView.findViewById(R.id.eteShortText)).textColor(uiTextColor(item))
            .textFont(Constants.EnumFonts.TTF_REGULAR).textSize(14f).textInputType(inputType)
        itemView.findViewById<EditText>(R.id.eteShortText).setHint(item!!.item!!.placeholder)
        if (isOnlyViewItem(item!!.estado)) {
            itemView.findViewById<EditText>(R.id.eteShortText).isEnabled = false
        }
        if (!item.value.isNullOrEmpty()) {
            itemView.findViewById<EditText>(R.id.eteShortText).setText(item.value)
        }
        // On the IME next action, focus moves to the next view below. The listener returns the
        // negation of requestFocus, so a successful move reports the action as not consumed and a
        // failed move consumes it.
        itemView.findViewById<EditText>(R.id.eteShortText).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val childView = v.focusSearch(View.FOCUS_DOWN)
                if (null != childView) {
                    return@setOnEditorActionListener !childView.requestFocus(View.FOCUS_FORWARD)
                }
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Follows the same pattern as the short-text binder, for eteLongText and without an input
     * type.
     */
    private fun bindLongTextComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviLongText), item)
        EditTextBuilder(itemView.findViewById(R.id.eteLongText)).textColor(uiTextColor(item))
            .textFont(Constants.EnumFonts.TTF_REGULAR).textSize(14f)
        itemView.findViewById<EditText>(R.id.eteLongText).setHint(item!!.item!!.placeholder)
        if (isOnlyViewItem(item!!.estado)) {
            itemView.findViewById<EditText>(R.id.eteLongText).isEnabled = false
        }
        if (!item.value.isNullOrEmpty()) {
            itemView.findViewById<EditText>(R.id.eteLongText).setText(item.value)
        }
        itemView.findViewById<EditText>(R.id.eteLongText).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val childView = v.focusSearch(View.FOCUS_DOWN)
                if (null != childView) {
                    return@setOnEditorActionListener !childView.requestFocus(View.FOCUS_FORWARD)
                }
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * The stored value is treated as a local file path and passed to the activity's setVideo. The
     * video view replaces the placeholder icon only when a value exists, and read-only rows lose
     * the record button.
     */
    private fun bindVideoComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleVideo), item)
        if (!item!!.item!!.placeholder.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tviRecord).text = item.item!!.placeholder
        }
        if (!item.value.isNullOrEmpty()) {
            val fileVideo = File(item.value!!)
            (context as EZFormDynamicActivity).setVideo(itemView.findViewById(R.id.vviVideo), fileVideo)
            itemView.findViewById<VideoView>(R.id.vviVideo).setVisibility(View.VISIBLE)
            itemView.findViewById<ImageView>(R.id.iviVideo).setVisibility(View.GONE)
        } else {
            itemView.findViewById<VideoView>(R.id.vviVideo).setVisibility(View.GONE)
            itemView.findViewById<ImageView>(R.id.iviVideo).setVisibility(View.VISIBLE)
        }
        if (isOnlyViewItem(item!!.estado)) {
            itemView.findViewById<TextView>(R.id.tviRecord).visibility = View.GONE
        }
    }

    /**
     * Starts from the current time. A stored value is parsed with format_date unless it contains
     * "00-00-0000", in which case the current time is kept; the shown text and the picker share
     * the same current object.
     */
    private fun bindDateComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleDate), item)
        if (isOnlyViewItem(item!!.estado)) {
            itemView.findViewById<TextView>(R.id.tviDate).isEnabled = false
        }
        var current = Date()
        if (!item.value.isNullOrEmpty() && !item.value!!.contains("00-00-0000")) {
            current = Convert().stringToDate(item.value!!, itemView.context.getString(R.string.format_date))
        }
        TextViewBuilder(itemView.findViewById(R.id.tviDate))
            .textString(Convert().dateToString(current, itemView.context.getString(R.string.format_date)))
            .textSize(14f)
            .textFont(Constants.EnumFonts.TTF_REGULAR).textColor(uiTextColor(item))
        itemView.findViewById<TextView>(R.id.tviDate).onClick {
            datePicker(current, itemView.findViewById<TextView>(R.id.tviDate))
        }
    }

    /**
     * Parses a stored value with format_hour under the same "00-00-0000" check, and displays it in
     * format_hour.
     */
    private fun bindHourComponent(item: MyFormItemEntity) {

        uiTitleComponent(itemView.findViewById(R.id.tviTitleHour), item)
        if (isOnlyViewItem(item!!.estado)) {
            itemView.findViewById<TextView>(R.id.tviHour).isEnabled = false
        }
        var current = Date()
        if (!item.value.isNullOrEmpty() && !item.value!!.contains("00-00-0000")) {
            current = Convert().stringToDate(item.value!!, itemView.context.getString(R.string.format_hour))
        }
        TextViewBuilder(itemView.findViewById(R.id.tviHour))
            .textString(Convert().dateToString(current, ZaldeZaApplication.resourses.getString(R.string.format_hour)))
            .textSize(14f)
            .textFont(Constants.EnumFonts.TTF_REGULAR).textColor(uiTextColor(item))
        itemView.findViewById<TextView>(R.id.tviHour).onClick {
            hourPicker(current, itemView.findViewById<TextView>(R.id.tviHour))
        }
    }

    /**
     * Parses a stored value with format_date_hour, then shows its date part and hour part in
     * separate views. Both pickers receive the same Date, so picking a new date and then a new
     * hour changes one object, and each view's text is refreshed from it.
     */
    private fun bindCalendarComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleCalendar), item)
        TextViewBuilder(itemView.findViewById(R.id.tviCalendarDate)).textSize(14f)
            .textFont(Constants.EnumFonts.TTF_REGULAR).textColor(R.color.colorGrayText)
        if (isOnlyViewItem(item!!.estado)) {
            itemView.findViewById<TextView>(R.id.tviCalendarDate).isEnabled = false
            itemView.findViewById<TextView>(R.id.tviCalendarHour).isEnabled = false
        }
        var current = Date()
        if (!item.value.isNullOrEmpty() && !item.value!!.contains("00-00-0000")) {
            current = Convert().stringToDate(item.value!!, itemView.context.getString(R.string.format_date_hour))
        }
        TextViewBuilder(itemView.findViewById(R.id.tviCalendarDate))
            .textString(Convert().dateToString(current, ZaldeZaApplication.resourses.getString(R.string.format_date)))
            .textSize(14f).textFont(Constants.EnumFonts.TTF_REGULAR).textColor(uiTextColor(item))
        TextViewBuilder(itemView.findViewById(R.id.tviCalendarHour))
            .textString(Convert().dateToString(current, ZaldeZaApplication.resourses.getString(R.string.format_hour)))
            .textSize(14f).textFont(Constants.EnumFonts.TTF_REGULAR).textColor(uiTextColor(item))
        itemView.findViewById<TextView>(R.id.tviCalendarDate).onClick {
            datePicker(current, itemView.findViewById<TextView>(R.id.tviCalendarDate))
        }
        itemView.findViewById<TextView>(R.id.tviCalendarHour).onClick {
            hourPicker(current, itemView.findViewById<TextView>(R.id.tviCalendarHour))
        }
    }

    /**
     * A stored "1" selects yes and a stored "0" selects no; any other value leaves both options
     * gray and unselected. The click handlers only restyle the two views, and getValue later reads
     * the answer from their tags.
     */
    private fun bindSwitchComponent(item: MyFormItemEntity) {
        switchBackGround(itemView.findViewById(R.id.llaSwitch), EnumStateSwitch.STATE_CONTAINER)
        uiTitleComponent(itemView.findViewById(R.id.tviSwitch), item)
        if (isOnlyViewItem(item!!.estado)) {
            tviYes!!.isEnabled = false
            tviNo!!.isEnabled = false
        }
        tviYes!!.onClick {
            behaviorSwitchYes()
        }
        tviNo!!.onClick {
            behaviorSwitchNo()
        }
        val switchValue = item.value
        if (switchValue == "1") {
            behaviorSwitchYes()
        } else if (switchValue == "0") {
            behaviorSwitchNo()
        } else {
            TextViewBuilder(itemView.findViewById<TextView>(R.id.tviYes)).textSize(14f)
                .textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorGrayText)
            TextViewBuilder(itemView.findViewById<TextView>(R.id.tviNo)).textSize(14f)
                .textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorGrayText)
        }
    }

    /**
     * The selected side gets white text on its selected background; the other side gets gray text
     * and the unselected background.
     */
    private fun behaviorSwitchYes() {
        TextViewBuilder(tviYes!!).textSize(14f).textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorWhite)
        TextViewBuilder(tviNo!!).textSize(14f).textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGrayText)
        switchBackGround(tviYes!!, EnumStateSwitch.STATE_YES_SELECTED)
        switchBackGround(tviNo!!, EnumStateSwitch.STATE_NO_UNSELECTED)
    }

    private fun behaviorSwitchNo() {
        TextViewBuilder(tviNo!!).textSize(14f).textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorWhite)
        TextViewBuilder(tviYes!!).textSize(14f).textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGrayText)
        switchBackGround(tviYes!!, EnumStateSwitch.STATE_YES_UNSELECTED)
        switchBackGround(tviNo!!, EnumStateSwitch.STATE_NO_SELECTED)
    }

    /**
     * The stored value is a comma list of option ids; each id found in opciones adds its label,
     * and unknown ids are skipped. Example: value "3,9" where only 3 maps to "Red" shows "Red" and
     * tags the view "3,9". If no id matches, the prompt text stays and the tag is not set here.
     */
    private fun bindCheckComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleSelect), item)
        TextViewBuilder(itemView.findViewById(R.id.tviSelect))
            .textInt(R.string.general_select)
            .setDynamicFont(8, 14)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textColor(R.color.colorGrayText)
        if (isOnlyViewItem(item!!.estado)) {
            itemView.findViewById<TextView>(R.id.tviSelect).isEnabled = false
        }
        if (!item.value.isNullOrEmpty()) {
            var list: String = ""
            val opValues: List<String> = item!!.value!!.split(",")
            for (opValue in opValues) {
                val valS: FormStructurePageItemOptionEntity? = item!!.item!!.opciones!!.firstOrNull { op -> op.id_item_seleccion_formularios == opValue }
                if (valS != null) {
                    val op: String = valS!!.valor!!

                    // Each label is followed by a comma, and the trailing one is cut off below.
                    list += "$op,"
                }
            }
            if (list.isNotEmpty()) {
                TextViewBuilder(itemView.findViewById(R.id.tviSelect))
                    .textString(list.substring(0, list.length - 1))
                    .textColor(uiTextColor(item))

                itemView.findViewById<TextView>(R.id.tviSelect).tag = item.value
            }
        }
    }

    /**
     * Shows the general_select prompt, then replaces it with the label of the option whose id
     * equals the stored value and keeps that id in the tag. An empty value, or an id that is not
     * in opciones, leaves the prompt showing.
     */
    private fun bindSelectComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleSelect), item)
        TextViewBuilder(itemView.findViewById(R.id.tviSelect))
            .textInt(R.string.general_select)
            .textSize(14f)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textColor(R.color.colorGrayText)
            .setDynamicFont(10, 14)
        if (isOnlyViewItem(item!!.estado)) {
            itemView.findViewById<TextView>(R.id.tviSelect).isEnabled = false
        }
        if (item.value.isNullOrEmpty()) {
            return
        }
        val valS: FormStructurePageItemOptionEntity? = item!!.item!!.opciones!!.firstOrNull { op -> op.id_item_seleccion_formularios == item.value }
        if (valS != null) {
            val op: String? = valS!!.valor
            TextViewBuilder(itemView.findViewById(R.id.tviSelect))
                .textString(op!!)
                .textColor(uiTextColor(item))
            itemView.findViewById<TextView>(R.id.tviSelect).tag = item.value
        }
    }

    /**
     * Loads a signature or drawing from one of three value forms, checked in order: an http(s) URL
     * fetched by Glide, a string matching the base64 pattern decoded directly, or otherwise a file
     * path read and converted through base64. The tag is set to the value only when an image is
     * obtained; if the file conversion yields an empty string, the view and tag are left
     * unchanged.
     */
    private fun bindDrawnComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleDrawn), item)
        val isOnlyView = isOnlyViewItem(item!!.estado)
        if (isOnlyView) {
            itemView.findViewById<ImageView>(R.id.iviDrawn).isEnabled = false
        }
        if (!item.value.isNullOrEmpty()) {
            if (item.value!!.isExpresionValid("https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%.\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%\\+.~#?&//=]*)")) {

                // Glide delivers the bitmap later on the main thread, and only then are the view
                // and the tag filled.
                Glide.with(context).asBitmap()
                    .load(item.value)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            itemView.findViewById<ImageView>(R.id.iviDrawn).setImageBitmap(resource)
                            itemView.findViewById<ImageView>(R.id.iviDrawn).tag = item.value
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else if (item.value!!.isExpresionValid("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?\$")) {
                val bmp = Convert().base64ToBitmap(item.value!!)
                itemView.findViewById<ImageView>(R.id.iviDrawn).setImageBitmap(bmp)
                itemView.findViewById<ImageView>(R.id.iviDrawn).tag = item.value
            } else {
                val file: File = File(item.value!!)
                val base64String = Convert().uriToBase64(
                    context,
                    Convert().fileToUri(file)
                )
                if (base64String.isNotEmpty()) {
                    val bitmap = Convert().base64ToBitmap(base64String)
                    itemView.findViewById<ImageView>(R.id.iviDrawn).setImageBitmap(bitmap)
                    itemView.findViewById<ImageView>(R.id.iviDrawn).tag = item.value
                }
            }
        }
    }

    /**
     * The play button is shown only when there is a stored value, which goes into the tag that
     * getValue returns. Read-only rows hide the record button.
     */
    private fun bindAudioComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleAudio), item)
        TextViewBuilder(itemView.findViewById(R.id.tviMic)).textSize(14f)
            .textFont(Constants.EnumFonts.TTF_REGULAR).textColor(uiTextColor(item))
        TextViewBuilder(itemView.findViewById(R.id.tviPlay)).textSize(14f)
            .textFont(Constants.EnumFonts.TTF_REGULAR).textColor(uiTextColor(item))
        if (isOnlyViewItem(item!!.estado)) {
            itemView.findViewById<TextView>(R.id.tviMic).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.tviPlay).visibility = View.GONE
        if (!item.value.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tviPlay).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tviPlay).tag = item.value
        }
    }

    /**
     * Rebuilds the group's buttons from opciones on each bind and tags each button with its option
     * id. The option whose id equals the stored value is selected; only when the value is empty
     * does the option matching valor_defecto win instead. If nothing matches, itemRBSelected stays
     * the detached placeholder button with id View.NO_ID, and check(-1) clears the group.
     */
    private fun bindRadioComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleRadio), item)
        val ops = item!!.item!!.opciones!!
        var itemRBSelected = RadioButton(itemView.context)
        itemView.findViewById<RadioGroup>(R.id.rgOptions).removeAllViews()
        for (op in ops) {
            val itemRadio = RadioButton(itemView.context)
            RadioButtonBuilder(itemRadio).textString(op!!.valor!!)
                .textFont(Constants.EnumFonts.TTF_REGULAR).textSize(13f)
                .textColor(R.color.colorGrayText)
            itemRadio.tag = op.id_item_seleccion_formularios
            itemRadio.isChecked = false
            if (op.id_item_seleccion_formularios == item.value) {
                itemRBSelected = itemRadio
            }
            // Valor por defecto del Radio item y option
           else if (item.value.isNullOrEmpty()) {
                if (op.id_item_seleccion_formularios == item!!.item!!.valor_defecto) {
                    itemRBSelected = itemRadio
                }
            }
            if (isOnlyViewItem(item!!.estado)) {
                itemRadio.isEnabled = false
            }
            itemView.findViewById<RadioGroup>(R.id.rgOptions).addView(itemRadio)
        }
        // A RadioGroup assigns a generated id to any child added without one, which is why getId
        // works for the added buttons.
        itemView.findViewById<RadioGroup>(R.id.rgOptions).check(itemRBSelected.getId())
    }

    /**
     * The button text is the placeholder, or form_gallery_add when the placeholder is empty. A URL
     * value loads through Glide; any other value is decoded as a file path, and the tag is set
     * even when decoding returns null.
     */
    private fun bindImageComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleImage), item)
        val title = if (item!!.item!!.placeholder.isNullOrEmpty())
            ZaldeZaApplication.resourses.getString(R.string.form_gallery_add)
        else
            item.item!!.placeholder
        TextViewBuilder(itemView.findViewById(R.id.tviTakePhoto)).textString(title!!)
            .textFont(Constants.EnumFonts.TTF_BOLD).setDynamicFont(8, 12)
        if (isOnlyViewItem(item!!.estado)) {
            itemView.findViewById<TextView>(R.id.tviTakePhoto).visibility = View.GONE
        }
        if (!item.value.isNullOrEmpty()) {
            if (item.value!!.isExpresionValid("https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%.\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%\\+.~#?&//=]*)")) {

                Glide.with(context).asBitmap()
                    .load(item.value)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            itemView.findViewById<ImageView>(R.id.iviImage).setImageBitmap(resource)
                            itemView.findViewById<ImageView>(R.id.iviImage).tag = item.value
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
            else {
                val bitmap: Bitmap? = BitmapFactory.decodeFile(item.value!!)
                itemView.findViewById<ImageView>(R.id.iviImage).setImageBitmap(bitmap)
                itemView.findViewById<ImageView>(R.id.iviImage).tag = item.value
            }
        }
    }

    /**
     * Builds a horizontal gallery list with a new EZFormGalleryAdapter on each bind. Its delete
     * callback forwards to the owning adapter's deleteImageGallery with this item.
     */
    private fun bindGallery(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleGallery), item)
        val title = if (item!!.item!!.placeholder.isNullOrEmpty())
            ZaldeZaApplication.resourses.getString(R.string.form_gallery_add)
        else
            item.item!!.placeholder
        TextViewBuilder(itemView.findViewById(R.id.tviNewPhoto))
            .textString("+ $title")
            .textColor(R.color.colorAccent)
            .textFont(Constants.EnumFonts.TTF_BOLD)
        if (isOnlyViewItem(item!!.estado)) {
            itemView.findViewById<TextView>(R.id.tviNewPhoto).visibility = View.GONE
        }
        adapterGallery = EZFormGalleryAdapter(onlyView, { image ->
            adapter.deleteImageGallery(item, image)
        })
        // A comma list value is moved into item.arrayImage and the value is set to null, so a
        // later bind of the same entity takes its images from arrayImage instead of splitting
        // again. Example: "a.jpg, b.jpg" becomes ["a.jpg", "b.jpg"] after trimming.
        if (!item.value.isNullOrEmpty()) {
            item.arrayImage = item.value!!.split(",").map { it.trim() }.toMutableList()
            item.value = null
        }
        adapterGallery.arrayImage = item.arrayImage
        itemView.findViewById<RecyclerView>(R.id.rviGallery).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.rviGallery).adapter = adapterGallery
    }

    /**
     * Read-only rows disable both the text box and the read button; a stored value fills the box
     * unchanged.
     */
    private fun bindQRComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleQR), item)
        EditTextBuilder(itemView.findViewById(R.id.eteQRText)).textColor(uiTextColor(item)).textFont(Constants.EnumFonts.TTF_REGULAR).textSize(14f)
        TextViewBuilder(itemView.findViewById(R.id.tviReadQR)).textSize(12f)
            .textColor(R.color.colorAccent).textFont(Constants.EnumFonts.TTF_BOLD)
        val isOnlyView = isOnlyViewItem(item!!.estado)
        if (isOnlyView) {
            itemView.findViewById<EditText>(R.id.eteQRText).isEnabled = false
            itemView.findViewById<TextView>(R.id.tviReadQR).isEnabled = false
        }
        if (!item.value.isNullOrEmpty()) {
            itemView.findViewById<EditText>(R.id.eteQRText).setText(item.value)
        }
    }

    /**
     * Follows the same pattern as the QR binder, for the barcode views.
     */
    private fun bindBarCodeComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleBarCode), item)
        EditTextBuilder(itemView.findViewById(R.id.eteBarCodeText)).textColor(uiTextColor(item)).textFont(Constants.EnumFonts.TTF_REGULAR).textSize(14f)
        TextViewBuilder(itemView.findViewById(R.id.tviReadBarCode)).textSize(12f)
            .textColor(R.color.colorAccent).textFont(Constants.EnumFonts.TTF_BOLD)
        val isOnlyView = isOnlyViewItem(item!!.estado)
        if (isOnlyView) {
            itemView.findViewById<EditText>(R.id.eteBarCodeText).isEnabled = false
            itemView.findViewById<TextView>(R.id.tviReadBarCode).isEnabled = false
        }
        if (!item.value.isNullOrEmpty()) {
            itemView.findViewById<EditText>(R.id.eteBarCodeText).setText(item.value)
        }
    }

    /**
     * Uses the same view ids as the QR binder. The box shows only the last ",,,"-separated segment
     * while the tag keeps the full value, which getValue returns as long as the text still equals
     * that segment; for example, "x,,,y" shows "y".
     */
    private fun bindQRComponentOffline(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleQR), item)
        EditTextBuilder(itemView.findViewById(R.id.eteQRText)).textColor(uiTextColor(item)).textFont(Constants.EnumFonts.TTF_REGULAR).textSize(14f)
        TextViewBuilder(itemView.findViewById(R.id.tviReadQR)).textSize(12f)
            .textColor(R.color.colorAccent).textFont(Constants.EnumFonts.TTF_BOLD)
        val isOnlyView = isOnlyViewItem(item!!.estado)
        if (isOnlyView) {
            itemView.findViewById<EditText>(R.id.eteQRText).isEnabled = false
            itemView.findViewById<TextView>(R.id.tviReadQR).isEnabled = false
        }
        if (!item.value.isNullOrEmpty()) {
            val qr = item.value!!.split(",,,");
            itemView.findViewById<EditText>(R.id.eteQRText).setText(qr.last())
            itemView.findViewById<EditText>(R.id.eteQRText).tag = item.value
        }
    }

    /**
     * In read-only rows only the capture button is disabled; the text box keeps the state it was
     * built with.
     */
    private fun bindGPSComponent(item: MyFormItemEntity) {
        uiTitleComponent(itemView.findViewById(R.id.tviTitleGPS), item)
        EditTextBuilder(itemView.findViewById(R.id.eteGPSText))
            .textColor(uiTextColor(item))
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textSize(14f)

        TextViewBuilder(itemView.findViewById(R.id.tviGetGPS))
            .textSize(12f)
            .textColor(R.color.colorAccent)
            .textFont(Constants.EnumFonts.TTF_BOLD)

        val isOnlyView = isOnlyViewItem(item!!.estado)
        if (isOnlyView) {
            itemView.findViewById<TextView>(R.id.tviGetGPS).isEnabled = false
        }
        if (!item.value.isNullOrEmpty()) {
            itemView.findViewById<EditText>(R.id.eteGPSText).setText(item!!.value)
        }
    }

    /**
     *
     * FUNCIONES PARA CARD
     *
     */

    private fun bindCardComponent(item: MyFormItemEntity?) {
        // The card title is the saved child description, or empty when none has been saved yet.
        val title = if (item!!.valueDescription.isNullOrEmpty()) {
            ""
        } else {
            item.valueDescription!!
        }
        TextViewBuilder(txtTitle!!).textString(title).textFont(Constants.EnumFonts.TTF_BOLD).setDynamicFont(8, 12)
        // A new child adapter is created on every bind, so formDynamicAdapter starts without
        // children and receives them only through expandRow.
        rvCardItem!!.layoutManager = LinearLayoutManager(rvCardItem!!.context)
        // Clicks on child fields are forwarded to the hosting activity's listenerCustom. The context
        // must be an EZFormDynamicActivity.
        rvCardItem!!.adapter = EZFormDynamicAdapter(onlyView, rvCardItem!!.context) { itemSon, adapterSon, itemListSon, view, isClick ->
            (rvCardItem!!.context as EZFormDynamicActivity).listenerCustom(itemSon, adapterSon, itemListSon, view, isClick)
        }
        // Keeps up to 1000 off-screen child rows in the view cache instead of handing them back to
        // the pool for rebinding.
        rvCardItem!!.setItemViewCacheSize(1000)
        formDynamicAdapter = rvCardItem!!.adapter as EZFormDynamicAdapter
        behaviorColorCard(isExpandRow = false, values = item.hijos!!)
    }

    /**
     *  Valida si el item es solo de visualizacion teniendo en cuenta si el formulario es solo de visualizacion
     */
    private fun isOnlyViewItem(state: String?): Boolean {
        // Example: with onlyView false, an item in the enabled state returns false (editable) and
        // any other state returns true; with onlyView true, every item is read-only. A state that
        // fromValue cannot map makes the !! throw.
        val resultState = fromValue(state!!)
        var result = true
        when (resultState!!) {
            WORKFLOW_STATUS_ENABLE -> {
                result = onlyView
            }
            else -> {}
        }
        return result
    }

}
