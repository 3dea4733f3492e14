/*
 * Feeds a two-page onboarding pager: getItem makes a page fragment per position, titles come from
 * TAB_TITLES, and only the visible page reaches resumed.
 */
package ph.telvanix.shopkit.activities.ui.home

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ph.telvanix.shopkit.R

/**
 * Indexed by page position in getPageTitle, so it needs one entry per page counted in getCount.
 */
val TAB_TITLES = arrayOf(
    "Welcome",
    "Easy Shopping"
)

class OnboardingPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return when (position) {
            // Any position other than 0 gets the second layout.
            0 -> OnboardingFragment(R.layout.fragment_onboarding_1)
            else -> OnboardingFragment(R.layout.fragment_onboarding_2)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return TAB_TITLES[position]
    }

    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }
}
