/*
 * A pager adapter backed by a list of fragments, which callers fill through addFragment before the
 * pager reads the count and items. Pages are shown without titles. refreshContentTab asks each
 * dashboard fragment of a known type to reload its data, and getItemPosition makes the pager
 * rebuild its pages when the data set changes.
 */
package pe.zaldeza.app.util.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import pe.zaldeza.app.R
import pe.zaldeza.app.ui.activity.dashboard.DashboardStateFormFragment
import pe.zaldeza.app.ui.activity.dashboard.DashboardStateWorkflowFragment

/**
 * With this behavior only the visible fragment is resumed; the others stay at most started.
 */
class FormsPageStateAdapterfm(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Positions map directly to insertion order, and an out-of-range position throws.
     */
    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence? = null

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    /**
     * Five string resource ids kept in a fixed order.
     */
    val arrayTitle = listOf(
        R.string.login_recovery_title,
        R.string.dashboard_draft,
        R.string.dashboard_done,
        R.string.dashboard_sync,
        R.string.dashboard_shared
    )

    /**
     * State form fragments refetch their forms and workflow fragments refetch shared forms.
     * Fragments of any other type are skipped.
     */
    fun refreshContentTab() {
        for (fragment in fragmentList) {
            when (fragment) {
                is DashboardStateFormFragment -> {
                    (fragment).doGetMyForms()
                }
                is DashboardStateWorkflowFragment -> {
                    (fragment).doFetchFormShared()
                }
            }
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE for every item makes notifyDataSetChanged destroy and recreate
        // all pages instead of keeping the existing ones.
        return POSITION_NONE
    }
}
