/*
 * Handles a click on the camera choice of an image-source dialog: it reports
 * ImageProviderType.CAMERA to the callback and then dismisses the dialog it was given.
 */
package dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import imagepicker.ImageSourceListener
import imagepicker.ImageProviderType

class CameraOptionListener(callback: ImageSourceListener, val dialog: AlertDialog) : View.OnClickListener {
    val callback: ImageSourceListener = callback

    override fun onClick(view: View?) {
        callback.onResult(ImageProviderType.CAMERA)
        // Unlike cancel, dismiss does not run the dialog's OnCancelListener, so closing the dialog
        // here does not also send a null result.
        dialog.dismiss()
    }
}
