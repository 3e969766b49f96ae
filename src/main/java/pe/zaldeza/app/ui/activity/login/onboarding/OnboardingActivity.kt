/*
 * Runs a three-page onboarding pager with a single action button whose look follows the page on
 * screen. setStatePageAdapter builds one OnboardingFragment per OnboardStep, binds the adapter to
 * the ViewPager and TabLayout, and listens for page changes. Each page selection, plus the first
 * settled scroll callback, calls behaviorButton, which reads that page's step to set the button
 * label and swap its green and white colors. Pressing the button on any page opens MainActivity
 * and closes onboarding.
 */
package pe.zaldeza.app.ui.activity.login.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.login.OnboardStep
import pe.zaldeza.app.ui.activity.MainActivity
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.ButtonBuilder

class OnboardingActivity : AppCompatActivity(), View.OnClickListener {

    //region Global elements
    private lateinit var adapter: MyViewPageStateAdapter
    /**
     * Guards a one-time styling of the button from onPageScrolled, since ViewPager does not call
     * onPageSelected for the initial page; once it is true, only page selections restyle the
     * button.
     */
    var firstPageScrolled: Boolean = false
    //endregion

    //region Override methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        initializeUI()
        setStatePageAdapter()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.butAction -> accessHome()
        }
    }
    //endregion

    //region Initialice UI
    private fun initializeUI() {
        ButtonBuilder(findViewById<Button>(R.id.butAction)).textFont(Constants.EnumFonts.TTF_BOLD).textSize(16F)
        findViewById<Button>(R.id.butAction).setOnClickListener(this)
    }

    private fun behaviorButton(page: Int) {
        // instantiateItem returns the fragment already held for that position or creates it
        // through getItem, and the cast holds because every page added in setStatePageAdapter is
        // an OnboardingFragment.
        val fragment = adapter.instantiateItem(findViewById<ViewPager>(R.id.vpaStep), page) as OnboardingFragment
        // On the last step the button is green with white text; on earlier steps the two colors
        // swap, so page 0 gets a white background with green text.
        val color1 = if (fragment.step.isLastStep) R.color.colorGreenText else R.color.colorWhite
        val color2 = if (fragment.step.isLastStep) R.color.colorWhite else R.color.colorGreenText
        ButtonBuilder(findViewById<Button>(R.id.butAction)).textString(fragment.step.titleAction).background(color1, 16f).textColor(color2)
    }
    //endregion

    //region Setups
    private fun setStatePageAdapter() {
        adapter = MyViewPageStateAdapter(this.supportFragmentManager)
        // Only the third step sets isLastStep to true and carries the start label, while the first
        // two carry the skip label.
        adapter.addFragment(OnboardingFragment.newInstance(OnboardStep(resources.getString(R.string.onboarding_1),
                resources.getString(R.string.onboarding_1_bold), R.drawable.ic_img_onboarding_first, resources.getString(R.string.general_skip), false)))
        adapter.addFragment(OnboardingFragment.newInstance(OnboardStep(resources.getString(R.string.onboarding_2),
                resources.getString(R.string.onboarding_2_bold), R.drawable.ic_img_onboarding_second, resources.getString(R.string.general_skip), false)))
        adapter.addFragment(OnboardingFragment.newInstance(OnboardStep(resources.getString(R.string.onboarding_3),
                resources.getString(R.string.onboarding_3_bold), R.drawable.ic_img_onboarding_third, resources.getString(R.string.general_start), true)))
        findViewById<ViewPager>(R.id.vpaStep).adapter = adapter
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle, which
        // returns an empty string, so the tabs show no text.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.vpaStep))
        findViewById<ViewPager>(R.id.vpaStep).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // A callback with zero offset means the pager is resting on a page, normally the
                // first one at startup, so the button is styled once from that position.
                if (!firstPageScrolled && (positionOffset == 0F && positionOffsetPixels == 0)) {
                    behaviorButton(position)
                    firstPageScrolled = true
                }
            }

            override fun onPageSelected(position: Int) {
                behaviorButton(position)
            }

        })
    }
    //endregion

    //region Buttons actions
    private fun accessHome() {
        // No extras or flags are added, and finish removes onboarding so back from MainActivity
        // does not return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
    //endregion

    class MyViewPageStateAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Pages are returned in the order addFragment was called, so the list position equals the
         * pager position.
         */
        private val fragmentList = ArrayList<Fragment>()

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return ""
        }

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }
    }
}
