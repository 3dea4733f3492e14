/*
 * Supplies the account screen's three tabs. Each position maps to a fragment in `getItem` and to a
 * title in `TAB_TITLES` at the same index. `BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT` resumes only
 * the visible page.
 */
package ph.telvanix.shopkit.activities.ui.account

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The order must match the positions in `getItem`, because `getPageTitle` indexes this array
 * directly.
 */
val TAB_TITLES = arrayOf(
    "Order History",
    "Account Details",
    "Change Password"
)

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> OrdersFragment.newInstance()
            // Any position other than 0 or 1 falls through to the password reset page.
            1 -> MailingAddressFragment.newInstance()
            else -> PasswordResetFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return TAB_TITLES[position]
    }

    // This count must equal the size of `TAB_TITLES`, so change the two together.
    override fun getCount(): Int {
        // Show 3 total pages.
        return 3
    }
}
