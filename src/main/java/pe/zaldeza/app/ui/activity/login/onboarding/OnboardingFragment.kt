/*
 * Displays one onboarding step. newInstance stores an OnboardStep as a parcelable argument under
 * argumentPost, onCreate reads it back into step, and onViewCreated fills the title and image from
 * it. OnboardingActivity reads step directly to style its button, so step is only available once
 * onCreate has run with those arguments.
 */
package pe.zaldeza.app.ui.activity.login.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.login.OnboardStep
import pe.zaldeza.app.ui.activity.BaseFragment
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.TextViewBuilder

class OnboardingFragment : BaseFragment() {

    //region Global elements
    lateinit var step: OnboardStep
    //endregion

    //region Override methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are absent, step stays uninitialized and any later read throws; the !!
        // throws when the key holds no parcelable.
        arguments?.let {
            step = it.getParcelable("argumentPost")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }
    //endregion

    companion object {
        //region Getting instance
        fun newInstance(post: OnboardStep): OnboardingFragment {
            val taskFragment = OnboardingFragment()
            val args = Bundle()
            // Keeping the step in arguments lets the framework restore it when it recreates the
            // fragment, for example after the state adapter drops the page or after a
            // configuration change.
            args.putParcelable("argumentPost", post)
            taskFragment.arguments = args
            return taskFragment
        }
        //endregion
    }

    //region Setups
    private fun setup() {
        // requireView is safe to call here because setup runs only from onViewCreated, after the
        // view exists.
        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviTitle)).textFont(Constants.EnumFonts.TTF_REGULAR).textColor(R.color.colorBlacktext).textString(step.title).textSize(22F).textBoldPart(step.boldText)
        // step.image is a drawable resource id, such as the ic_img_onboarding ids that
        // OnboardingActivity passes.
        requireView().findViewById<ImageView>(R.id.iviImage).setImageDrawable(ContextCompat.getDrawable(requireContext(), step.image))
    }
    //endregion
}
