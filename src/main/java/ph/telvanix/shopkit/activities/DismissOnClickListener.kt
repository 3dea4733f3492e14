/*
 * Stateless button listener that dismisses the dialog whose button was clicked.
 */
package ph.telvanix.shopkit.activities

import android.content.DialogInterface

object DismissOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
