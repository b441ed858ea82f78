/*
 * Sends a cancel from any DialogInterface to the wrapped dialog, ignoring which interface fired
 * it.
 */
package ui.dialog

import android.content.DialogInterface

public class DialogCancelListener(@JvmField public val dialog: CancellableDialog) : DialogInterface.OnCancelListener {
  override fun onCancel(dialogInterface: DialogInterface?) {
    dialog.cancel()
  }
}
