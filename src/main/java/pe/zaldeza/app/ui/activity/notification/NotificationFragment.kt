/*
 * Fragment that lists notifications fetched through NotificationZaldeZaViewModel, with Hilt
 * supplying the view model. Once the view exists, onViewCreated sets up the toolbar, builds the
 * list and its swipe-to-refresh, then subscribes to the view model and requests the first fetch.
 * Both the initial load and a pull call doFetchNotification. The list observer stops the swipe
 * spinner and replaces the adapter's data, while a separate string stream drives the loading view.
 */
package pe.zaldeza.app.ui.activity.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import pe.zaldeza.app.ui.activity.BaseFragment
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.notification.NotificationResponse
import pe.zaldeza.app.ui.adapter.notification.NotificationAdapter
import pe.zaldeza.app.ui.viewmodel.NotificationZaldeZaViewModel
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.TextViewBuilder

@AndroidEntryPoint(BaseFragment::class)
class NotificationFragment : Hilt_NotificationFragment() {

    private val viewModel: NotificationZaldeZaViewModel by viewModels()
    private lateinit var adapter : NotificationAdapter

    /*** Override Methods ***/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.fragment_notification, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState,requireView().findViewById<ConstraintLayout>(R.id.claNotification))

        this.setupToolbar()
        // setup must run before setupViewModel because the list observer writes to the lateinit
        // adapter, which throws UninitializedPropertyAccessException if a list arrives before the
        // adapter is assigned.
        this.setup()
        this.setupViewModel()
    }

    /*** Methods ***/
    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = resources.getString(R.string.notification_title)
        // The support action bar is set only when the host is an AppCompatActivity. With any other
        // host, the toolbar keeps its title but is not installed as the action bar.
        when (val activity = this.activity) {
            is AppCompatActivity -> { activity.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar)) }
        }
        // The same title string is also written into the tviToolbar view inside the toolbar and
        // styled there.
        TextViewBuilder(requireView().findViewById<Toolbar>(R.id.toolbar).findViewById(R.id.tviToolbar)).textInt(R.string.notification_title).textFont(Constants.EnumFonts.TTF_BOLD).textSize(18f)
    }

    private fun setup(){
        // A pull keeps the spinner showing and starts a new fetch. The spinner stays until
        // fetchNotificationObserver receives a list.
        this.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            showLoader(true)
            viewModel.doFetchNotification()
        }

        // List
        this.adapter = NotificationAdapter()
        this.requireView().findViewById<RecyclerView>(R.id.rviNotification).layoutManager = LinearLayoutManager(context)
        this.requireView().findViewById<RecyclerView>(R.id.rviNotification).adapter = this.adapter
        // Starts empty so the list can render before the first fetch returns.
        this.adapter.arrayNotification = emptyList()
    }

    /*** ViewModel ***/
    private fun setupViewModel() {
        // The fragment's view is the lifecycle owner, so these observers stay active only while
        // this fragment's view exists.
        this.viewModel.fetchNotificationObserver.observe(this.viewLifecycleOwner,this.fetchNotificationObserver)
        this.viewModel.isViewLoadingWithMessage.observe(this.viewLifecycleOwner,this.isViewLoadingWithMessageObserver)

        // The first fetch starts only after both observers are registered, so its results reach
        // them.
        this.viewModel.doFetchNotification()
    }

    private val fetchNotificationObserver = Observer<List<NotificationResponse>> {
        this.showLoader(false)
        adapter.arrayNotification = it
    }

    private val isViewLoadingWithMessageObserver = Observer<String> {
        // An empty string means hide the loading view, and any other text is shown as its message.
        if (it.isNotEmpty()) showLoadingView(it)
        else hideLoadingView()
    }

    private fun showLoader(showLoader: Boolean){
        // requireView throws once the fragment's view is gone, so this is safe to call only while
        // the view exists, as it does from the refresh listener and the view-scoped observer.
        this.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = showLoader
    }

}
