package ph.telvanix.shopkit.activities.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment showing a single onboarding page layout.
 */
class OnboardingFragment() : Fragment() {

    // The layout is kept in the arguments, so the fragment manager can recreate the page.
    constructor(layoutRes: Int) : this() { arguments = Bundle().apply { putInt("layoutRes", layoutRes) } }

    private val layoutRes: Int get() = requireArguments().getInt("layoutRes")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so layout params from the root of the layout are not applied.
        return inflater.inflate(this.layoutRes, null, false)
    }
}
