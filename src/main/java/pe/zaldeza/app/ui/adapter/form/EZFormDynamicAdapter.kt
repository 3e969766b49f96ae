/*
 * Renders a dynamic form in a RecyclerView, choosing a layout for each field from its type code
 * and binding each MyFormItemEntity to an EZFormDynamicViewHolder. Bound holders are stored in an
 * array indexed by adapter position. The value-collection methods and the show/hide logic scan
 * that array to read what the user entered and write it back into the matching entries of list.
 * Assigning list creates the array, so list must be set before binding or before any method that
 * dereferences holderList with `!!`.
 */
package pe.zaldeza.app.ui.adapter.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.util.enum_.EnumFieldTypes
import pe.zaldeza.app.util.enum_.EnumFieldTypes.*

class EZFormDynamicAdapter(
    val onlyView: Boolean,
    val context: Context,
    val clickListener: (MyFormItemEntity, EZFormDynamicAdapter, ArrayList<FormStructurePageItemEntity>, View, Boolean) -> Unit
) : RecyclerView.Adapter<EZFormDynamicViewHolder>() {
    // Declared lateinit, so reading it before a caller assigns it throws.
    lateinit var itemClickListener: (Int, MyFormItemEntity) -> Unit

    // Holds one slot per adapter position, filled in onBindViewHolder; it stays null until list is
    // first assigned.
    private var holderList: Array<EZFormDynamicViewHolder?>? = null

    var list: ArrayList<MyFormItemEntity> = arrayListOf()
        set(value) {
            field = value
            // Every new list starts with 1000 empty slots, discarding references to holders bound
            // for the previous list.
            holderList = arrayOfNulls(1000)
        }

    private var listStructure: ArrayList<FormStructurePageItemEntity> = arrayListOf()

    // Entries are matched to list by position; getItemViewType and each bind call use them.
    fun setListStructure(list: ArrayList<FormStructurePageItemEntity>) {
        listStructure = list
    }

    // Only appends; no notify call is made here.
    fun add(item: MyFormItemEntity) {
        list.add(item)
    }

    // Returns the index the item had before removal, or -1 if it was not present, which the caller
    // can use for notification.
    fun remove(item: MyFormItemEntity): Int {
        val cantidadItems = list.indexOf(item)
        list.remove(item)
        // The slot is found by item id rather than by position. Empty slots, or slots whose holder
        // has no item, are compared against an empty string.
        val indiceHolder = holderList!!.indices.firstOrNull { item.id == (holderList!![it]?.myFormItemEntity?.id ?: "") }
        if (indiceHolder != null)
            holderList!![indiceHolder] = null
        return cantidadItems
    }

    // Only holders recorded in holderList are reached; nothing happens if list was never assigned.
    fun removeAllCallbacksFromViewHolder() {
        holderList?.forEach {
            it?.removeCallback()
        }
    }

    // The item must already be in list, because indexOf returns -1 otherwise and the indexed set
    // then throws.
    fun updateItemAdapter(item: MyFormItemEntity) {
        val position = list.indexOf(item)
        list[position] = item
        notifyItemChanged(position)
    }

    // The same precondition as updateItemAdapter applies: the item must be present in list.
    fun deleteImageGallery(item: MyFormItemEntity, image: String) {
        val indice = list.indexOf(item)
        list[indice].removeImage(image)
        notifyItemChanged(indice)
    }

    // Every bound select row whose item_filter_id equals the given form-item id gets its label
    // reset to general_select and its tag cleared.
    fun cleanSelectDependent(id_item_formulario: String) {
        val lista = holderList!!.filter {
            it != null && (it.myFormItemEntity!!.item!!.item_filter_id == id_item_formulario)
        }
        lista.forEach {
            it!!.itemView.findViewById<TextView>(R.id.tviSelect).text = context.getString(R.string.general_select)
            it.itemView.findViewById<TextView>(R.id.tviSelect).tag = ""
        }
    }

    // Walks the bound holders in slot order and finds each holder's entry in list by id. For card
    // fields, it parses the holder's JSON value into hijos; for other fields, it fills value and
    // valueDescription. Entries whose holder has no matching item are skipped, and entries whose
    // read fails are still returned unchanged.
    fun getValues(): ArrayList<MyFormItemEntity> {
        val listSalida = arrayListOf<MyFormItemEntity>()
        for (holderEZForm in holderList?.filterNotNull().orEmpty()) {
            try {
                list.first { it.id == holderEZForm.myFormItemEntity!!.id }.apply {
                    try {
                        // A null or non-numeric tipo_campo throws here, and the inner catch lets
                        // the entry through without new values.
                        when (EnumFieldTypes.fromValue(tipo_campo!!.toInt())) {
                            ITEM_CARD -> {
                                hijos = Gson().fromJson(
                                    holderEZForm.getValue(
                                        context, getDescription = false
                                    ), object : TypeToken<ArrayList<MyFormItemEntity>>() {}.type
                                )
                            }
                            else -> {
                                value = holderEZForm.getValue(context, getDescription = false)
                                // The same holder gives the raw value with getDescription false and
                                // the shown description with getDescription true.
                                valueDescription = holderEZForm.getValue(context, getDescription = true)
                            }
                        }
                    } catch (e: Exception) {
                    }
                    listSalida.add(this)
                }
            } catch (e: Exception) {
                // A holder without a matching item is skipped
                continue
            }
        }
        return listSalida
    }

    // Differs from getValues in two ways: card children are read only when the card is expanded,
    // using the operation-header form of the value, and valueDescription is left untouched.
    fun getValuesForSubFormOperation(): ArrayList<MyFormItemEntity> {
        val listSalida = arrayListOf<MyFormItemEntity>()
        for (holderEZForm in holderList?.filterNotNull().orEmpty()) {
            try {
                list.first { it.id == holderEZForm.myFormItemEntity!!.id }.apply {
                    try {
                        when (EnumFieldTypes.fromValue(tipo_campo!!.toInt())) {
                            ITEM_CARD -> {
                                // A collapsed card keeps whatever hijos it already had.
                                if (isExpanded) {
                                    hijos = Gson().fromJson(
                                        holderEZForm.getValue(context, getDescription = false, isValueForOperationHeader = true), object : TypeToken<ArrayList<MyFormItemEntity>>() {}.type
                                    )
                                }
                            }
                            else -> value = holderEZForm.getValue(context, getDescription = false)
                        }
                    } catch (e: Exception) {
                    }
                    listSalida.add(this)
                }
            } catch (e: Exception) {
                continue
            }
        }
        return listSalida
    }

    // Refreshes only valueDescription and leaves value as it was.
    fun getValuesWithDescription(): ArrayList<MyFormItemEntity> {
        val listSalida = arrayListOf<MyFormItemEntity>()
        for (holderEZForm in holderList?.filterNotNull().orEmpty()) {
            try {
                list.first { it.id == holderEZForm.myFormItemEntity!!.id }.apply {
                    try {
                        valueDescription = holderEZForm.getValue(context, getDescription = true)
                    } catch (e: Exception) {
                    }
                    listSalida.add(this)
                }
            } catch (e: Exception) {
                continue
            }
        }
        return listSalida
    }

    // For each row that carries an ifttt condition, finds the holder whose item id_item_formulario
    // equals item_ifttt_id and reads its raw value. The row is shown if that value equals the
    // ifttt string and hidden otherwise. For example, an ifttt of "1" shows the row when the
    // controlling field returns "1" and hides it when the field returns "0". Any exception, such
    // as an empty slot or a missing controlling holder, leaves that row unchanged.
    fun showHideIfttt() {
        holderList?.let { holderLista ->
            for (indice in 0..list.size) {
                try {
                    val holderEZFormItem = holderLista[indice]!!.myFormItemEntity!!
                    val ifttt = holderEZFormItem.item!!.ifttt
                    if (ifttt.isNullOrEmpty().not()) {
                        val holderEZForm = holderLista.firstOrNull { itHolderEZForm ->
                            itHolderEZForm?.myFormItemEntity?.id_item_formulario == holderEZFormItem.item!!.item_ifttt_id
                        }
                        val valueDependiente = holderEZForm!!.getValue(context, getDescription = false)
                        if (valueDependiente == holderEZFormItem.item!!.ifttt) {
                            holderEZFormItem.hide = false
                            holderLista[indice]!!.showRow()
                        } else {
                            holderEZFormItem.hide = true
                            holderLista[indice]!!.hideRow()
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EZFormDynamicViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the code returned by getItemViewType. Several codes share a layout: short
        // text, numeric and decimal use the text layout, drawing and signature use the draw
        // layout, and checkbox uses the select layout.
        val view = when (EnumFieldTypes.fromValue(viewType)) {
            ITEM_CARD -> {
                inflater.inflate(R.layout.item_ezform_card, parent, false)
            }

            ITEM_TITULO -> {
                inflater.inflate(R.layout.item_form_label, parent, false)
            }

            ITEM_TEXTO_CORTO -> {
                inflater.inflate(R.layout.item_ezform_text, parent, false)
            }

            ITEM_TEXTO_EXTENSO -> {
                inflater.inflate(R.layout.item_ezform_long_text, parent, false)
            }

            ITEM_NUMERICO -> {
                inflater.inflate(R.layout.item_ezform_text, parent, false)
            }

            ITEM_DECIMAL -> {
                inflater.inflate(R.layout.item_ezform_text, parent, false)
            }

            ITEM_SINO -> {
                inflater.inflate(R.layout.item_ezform_switch, parent, false)
            }

            ITEM_SELECCION -> {
                inflater.inflate(R.layout.item_ezform_select, parent, false)
            }

            ITEM_IMAGEN -> {
                inflater.inflate(R.layout.item_ezform_image, parent, false)
            }

            ITEM_IMAGEN_GALERIA -> {
                inflater.inflate(R.layout.item_ezform_image_gallery, parent, false)
            }

            ITEM_AUDIO -> {
                inflater.inflate(R.layout.item_ezform_audio, parent, false)
            }

            ITEM_DIBUJO -> {
                inflater.inflate(R.layout.item_ezform_draw, parent, false)
            }

            ITEM_FIRMA -> {
                inflater.inflate(R.layout.item_ezform_draw, parent, false)
            }

            ITEM_FECHA_HORA -> {
                inflater.inflate(R.layout.item_ezform_calendar, parent, false)
            }

            ITEM_FECHA -> {
                inflater.inflate(R.layout.item_ezform_date, parent, false)
            }

            ITEM_HORA -> {
                inflater.inflate(R.layout.item_ezform_hour, parent, false)
            }

            ITEM_CHECKBOX -> {
                inflater.inflate(R.layout.item_ezform_select, parent, false)
            }

            ITEM_RADIO -> {
                inflater.inflate(R.layout.item_ezform_radio, parent, false)
            }

            ITEM_VIDEO -> {
                inflater.inflate(R.layout.item_ezform_video, parent, false)
            }

            ITEM_TITULO_SUB_FORMULARIO -> {
                inflater.inflate(R.layout.item_ezform_sub_form, parent, false)
            }

            ITEM_QR, ITEM_QR_OFFLINE -> {
                inflater.inflate(R.layout.item_ezform_qr, parent, false)
            }

            ITEM_BARCODE -> {
                inflater.inflate(R.layout.item_ezform_barcode, parent, false)
            }

            ITEM_GPS_LOCATION -> {
                inflater.inflate(R.layout.item_ezform_gps, parent, false)
            }

            else -> inflater.inflate(R.layout.item_ezform_unknown, parent, false)
        }
        // The holder receives onlyView, so the same layouts serve both read-only and editable
        // forms.
        return EZFormDynamicViewHolder(context, view, onlyView)
    }

    override fun onBindViewHolder(holder: EZFormDynamicViewHolder, position: Int) {
        val item = list[position]
        // The holder gets the adapter, the structure list and the click callback, which lets it
        // call back into methods such as remove or updateItemAdapter.
        holder.bind(item, this, listStructure, clickListener)
        // value is cleared after binding; getValues later refills it from the holder.
        item.value = ""
        // Recording the holder by position makes it visible to getValues, showHideIfttt and
        // cleanSelectDependent.
        holderList!![position] = holder
    }

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        // A structure entry with must_repeat "1" at the same position turns the row into a subform
        // header. Positions beyond the structure list, such as position 5 with three entries, fall
        // back to tipo_campo.
        if (listStructure.size > position) {
            val listaStructureElement = listStructure[position]
            if (listaStructureElement.must_repeat == "1") {
                // Es un subformulario
                return ITEM_TITULO_SUB_FORMULARIO.value
            }
        }
        // tipo_campo must be non-null and numeric, or this throws.
        return item.tipo_campo!!.toInt()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
