/*
 * Lets the user search their forms by title and open one. onCreate styles the search view and
 * toolbar, then setup wires the list to MyFormDBViewModel. Each LiveData emission replaces the
 * full list, arrayForm, and shows it unfiltered. Each query change or submit filters arrayForm by
 * a case-insensitive substring match on titulo and gives the result to the adapter. Tapping a row
 * stores the entity and starts EZFormPageActivity, which is read-only for any form that is not a
 * draft.
 */
package pe.zaldeza.app.ui.activity.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.database.viewmodel.MyFormDBViewModel
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.ui.activity.BaseActivity
import pe.zaldeza.app.ui.activity.form.EZFormPageActivity
import pe.zaldeza.app.ui.adapter.dashboard.DashboardFormAdapter
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.style.SearchViewBuilder
import pe.zaldeza.app.util.style.TextViewBuilder
import java.util.Locale

class SearchFormActivity : BaseActivity(), SearchView.OnQueryTextListener {

    private lateinit var itemEntitySelected: MyFormEntity
    private lateinit var myFormDBViewModel: MyFormDBViewModel

    private lateinit var adapter: DashboardFormAdapter
    /**
     * The unfiltered list. Every filter starts from it, so clearing the query shows all items
     * again, and until the first LiveData emission the search matches nothing.
     */
    private var arrayForm: List<MyFormEntity> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_form)

        initializeUI()
        setupToolbar()
        setup()
    }

    private fun initializeUI() {
        findViewById<SearchView>(R.id.sviForms).let {
            SearchViewBuilder(it)
                .textColor(R.color.colorGrayText)
                .textSize(14f)
                .textFont(Constants.EnumFonts.TTF_REGULAR)
        }

        findViewById<SearchView>(R.id.sviForms).queryHint = getString(R.string.general_search)
        // This registers the activity as the SearchView listener, so both query callbacks below
        // handle the search.
        findViewById<SearchView>(R.id.sviForms).setOnQueryTextListener(this)
    }

    private fun setupToolbar() {

        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        setSupportActionBar(findViewById(R.id.toolbar))

        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.tviToolbar).let {
            TextViewBuilder(it)
                .textInt(R.string.form_search)
                .textAligment(Gravity.START)
                .textFont(Constants.EnumFonts.TTF_BOLD)
                .textSize(18f)
        }
    }

    private fun setup() {

        // The ViewModel is scoped to this activity, so the provider returns the same instance
        // across configuration changes.
        myFormDBViewModel = ViewModelProvider(this)[MyFormDBViewModel::class.java]

        adapter = DashboardFormAdapter().apply {
            // The clicked entity is stored first because intentToFormPageActivity reads
            // itemEntitySelected rather than taking a parameter.
            itemClickListener = { _, entity ->
                itemEntitySelected = entity
                intentToFormPageActivity()
            }
        }

        findViewById<RecyclerView>(R.id.rviForms).apply {
            layoutManager = LinearLayoutManager(this@SearchFormActivity)
            adapter = this@SearchFormActivity.adapter
        }

        // The forms to search: the user's forms of the selected company.
        myFormDBViewModel.allMyForms.observe(this) {
            // Each emission resets the adapter to the full list, dropping whatever filter the
            // current query applied.
            arrayForm = it
            adapter.arrayDashboard = it
        }
        // This only starts the load; results arrive through the observer registered above.
        myFormDBViewModel.getAllMyFormsSuspend()
    }

    private fun intentToFormPageActivity() {

        startActivity(Intent(this, EZFormPageActivity::class.java).apply {
            putExtra("intentValue", itemEntitySelected)
            // KEY_ONLY_VIEW is true for every status except FORM_DRAFT; status must be non-null or
            // this throws.
            putExtra("KEY_ONLY_VIEW", EnumEZFormState.fromValue(itemEntitySelected.status!!) != EnumEZFormState.FORM_DRAFT)
        })
    }

    /**
     * Both strings are uppercased in the default locale before the substring check, so "ven"
     * matches "Evento". An empty query keeps every item, and a null titulo throws.
     */
    override fun onQueryTextSubmit(query: String): Boolean {

        val filteredArray: MutableList<MyFormEntity> = mutableListOf()
        for (item in arrayForm) {
            if (item.titulo!!.uppercase(Locale.getDefault()).contains(query.uppercase(Locale.getDefault()))) {
                filteredArray.add(item)
            }
        }

        adapter.arrayDashboard = filteredArray

        // Returning false leaves the default submit handling to the SearchView.
        return false
    }

    /**
     * This runs the same filter on every text change, so the list follows each keystroke.
     */
    override fun onQueryTextChange(newText: String): Boolean {

        val filteredArray: MutableList<MyFormEntity> = mutableListOf()
        for (item in arrayForm) {
            if (item.titulo!!.uppercase(Locale.getDefault()).contains(newText.uppercase(Locale.getDefault()))) {
                filteredArray.add(item)
            }
        }

        adapter.arrayDashboard = filteredArray

        return false
    }
}
