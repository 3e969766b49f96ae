/*
 * Shows a searchable list of the form options for one item and returns the ones the user picks to
 * the calling screen. onCreate reads the item id, parent id, title, selection mode and earlier
 * selection from the launching Intent. It then loads the options from the database on a background
 * thread, keeps only those whose filter_seleccion_id equals the parent id when one is given, and
 * marks the earlier choices as checked. Search narrows what the adapter shows without changing
 * optionList. The select action joins the adapter's chosen ids and values into comma-separated
 * strings and finishes with RESULT_OK.
 */
package pe.zaldeza.app.ui.activity

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.ui.adapter.FormOptionAdapter

class FormOptionActivity : BaseActivity() {

    /**
     * Intent extra keys. KEY_ID_ITEM and KEY_ID_SELECTED are read from the launching Intent and
     * also written into the result Intent.
     */
    val KEY_ID_ITEM = "KEY_ID_ITEM"
    val KEY_ID_SELECTED = "KEY_ID_SELECTED"
    val KEY_ID_ITEM_FATHER = "KEY_ID_ITEM_FATHER"
    val KEY_NAME_ITEM = "KEY_NAME_ITEM"
    val KEY_SIMPLE_SELECTION = "KEY_SIMPLE_SELECTION"
    val KEY_RESULT_ID = "KEY_RESULT_ID"
    val KEY_RESULT_VALUE = "KEY_RESULT_VALUE"

    private var idItem: String? = null
    private var idItemFather: String? = null
    private var nameItem: String? = null
    private var optionSelected: String? = null
    /**
     * The loaded, parent-filtered list that every search filters from. It stays null until the
     * background load finishes, so a search typed before then does nothing.
     */
    private var optionList: ArrayList<FormStructurePageItemOptionEntity>? = null

    private var optionAdapter: FormOptionAdapter? = null
    /**
     * Becomes false only when the caller passes false. When true, flOptions is hidden. The flag is
     * also passed to FormOptionAdapter.
     */
    private var simpleSelection: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_option)

        idItem = intent.getStringExtra(KEY_ID_ITEM)
        idItemFather = intent.getStringExtra(KEY_ID_ITEM_FATHER)
        nameItem = intent.getStringExtra(KEY_NAME_ITEM)
        simpleSelection = intent.getBooleanExtra(KEY_SIMPLE_SELECTION,true)
        optionSelected = intent.getStringExtra(KEY_ID_SELECTED)

        title = nameItem

        if(simpleSelection)
            findViewById<FlexboxLayout>(R.id.flOptions).visibility = View.GONE

        val recyclerView = findViewById<RecyclerView>(R.id.rvFormOption)
        recyclerView.layoutManager = LinearLayoutManager(contextActivity)
        recyclerView.adapter = FormOptionAdapter(contextActivity!!,simpleSelection)
        optionAdapter = recyclerView.adapter as FormOptionAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(contextActivity, DividerItemDecoration.VERTICAL))

        //Get form option
        doAsync {
            var loadedList = db.structureDao().getFormStructurePageItemOption(idUser,idItem!!) as ArrayList<FormStructurePageItemOptionEntity>

            //Filter option
            if(!idItemFather.isNullOrEmpty()) loadedList = ArrayList(loadedList.filter { x -> x.filter_seleccion_id == idItemFather })

            // The list is assigned and the adapter refreshed inside uiThread, so the RecyclerView
            // is only touched on the main thread.
            uiThread {
                optionList = loadedList
                //Set option select previamente
                if(optionSelected.isNullOrEmpty()==false){
                    // For example, "3,7" becomes ["3","7"]. Each option whose id is exactly "3" or
                    // "7" gets checked = true and every other option gets false. A space after a
                    // comma would stop that id from matching.
                    val optionListSelected = optionSelected!!.split(",")
                    for (x in optionList!!) x.checked = optionListSelected.any { selectedId -> selectedId== x.id_item_seleccion_formularios  }
                }
                refresh(optionList!!)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.seach_select_action, menu)

        //SearchView
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu.findItem(R.id.search).actionView as SearchView

        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.queryHint = getString(R.string.general_search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                //Search options
                optionList?.filter { x -> x.valor!!.toUpperCase().contains(query.toUpperCase()) }?.also { refresh(ArrayList(it)) }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                //Search options
                optionList?.filter { x -> x.valor!!.toUpperCase().contains(newText.toUpperCase()) }?.also { refresh(ArrayList(it)) }
                return false
            }
        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.select -> {
                val resultIntent = Intent()
                var resultId = ""
                var resultValue = ""
                // For example, selected options (3, Lima) and (7, Cusco) build "3,7," and
                // "Lima,Cusco,". The next line removes the trailing commas. With nothing selected,
                // both strings stay empty.
                optionAdapter!!.getSelect().forEach { x -> resultId += x.id_item_seleccion_formularios + ","; resultValue += x.valor + "," }
                if(resultId.isNotEmpty()) {resultId = resultId.substring(0,resultId.length-1);resultValue = resultValue.substring(0,resultValue.length-1)}

                resultIntent.putExtra(KEY_ID_ITEM, idItem)
                // The selection string received at launch is sent back unchanged, next to the new
                // result.
                resultIntent.putExtra(KEY_ID_SELECTED, optionSelected)
                resultIntent.putExtra(KEY_RESULT_ID, resultId)
                resultIntent.putExtra(KEY_RESULT_VALUE, resultValue)
                setResult(Activity.RESULT_OK, resultIntent);
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces the adapter's whole list and redraws every row. It is used for both the full loaded
     * list and the search results.
     */
    fun refresh(optionList:ArrayList<FormStructurePageItemOptionEntity>){
        optionAdapter!!.list = optionList
        optionAdapter!!.notifyDataSetChanged()
    }

}
