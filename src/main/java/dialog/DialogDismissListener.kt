/*
 * Implements OnDismissListener with an empty body, so dismissing the dialog triggers no action.
 */
package dialog

import android.content.DialogInterface

class DialogDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {}
}
