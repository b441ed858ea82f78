/*
 * Sends a null source to the callback when the dialog is cancelled, meaning that no image source
 * was chosen.
 */
package dialog

import android.content.DialogInterface
import imagepicker.ImageSourceListener

class DialogCancelListener(callback: ImageSourceListener) : DialogInterface.OnCancelListener {
    val callback: ImageSourceListener = callback

    override fun onCancel(dialogInterface: DialogInterface?) {
        // Android calls this when the dialog is cancelled, such as by a back press, but not on a
        // plain dismiss.
        callback.onResult(null)
    }
}
