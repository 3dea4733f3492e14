package ph.telvanix.shopkit.activities.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment showing a single onboarding page layout.
 */
class OnboardingFragment(private val layoutRes: Int) : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so layout params from the root of the layout are not applied.
        return inflater.inflate(this.layoutRes, null, false)
    }
}
