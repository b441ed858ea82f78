/*
 * Sends a null source to the callback when a dialog button is clicked, whichever button index
 * arrives.
 */
package dialog

import android.content.DialogInterface
import imagepicker.ImageSourceListener

class DialogOkListener(callback: ImageSourceListener) : DialogInterface.OnClickListener {
    val callback: ImageSourceListener = callback

    /**
     * The index i is never read, so every button wired to this listener gives the same null
     * result.
     */
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        callback.onResult(null)
    }
}
