/*
 * Counterpart of the camera option: a click reports ImageProviderType.GALLERY to the callback and
 * then dismisses the dialog.
 */
package dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import imagepicker.ImageSourceListener
import imagepicker.ImageProviderType

class GalleryOptionListener(callback: ImageSourceListener, val dialog: AlertDialog) : View.OnClickListener {
    val callback: ImageSourceListener = callback

    override fun onClick(view: View?) {
        callback.onResult(ImageProviderType.GALLERY)
        // The callback runs before the dialog closes, and dismiss does not run the cancel
        // listener, so no null result follows the gallery choice.
        dialog.dismiss()
    }
}
