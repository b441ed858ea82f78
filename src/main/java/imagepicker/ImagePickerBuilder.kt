/*
 * Builds the launch Intent for ImagePickerActivity by packing the builder's settings into a Bundle
 * under string extra keys. With provider BOTH, pickImage first shows a dialog whose camera and
 * gallery rows report a choice through an ImageSourceListener. That choice is stored in
 * imageProvider before createIntent runs. Otherwise pickImage builds the intent at once. Either
 * way the caller gets the intent through onFinish.
 */
package imagepicker

import com.selderia.mobile.R
import dialog.CameraOptionListener
import dialog.DialogCancelListener
import dialog.DialogDismissListener
import dialog.DialogOkListener
import dialog.GalleryOptionListener
import androidx.appcompat.app.AlertDialog
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

internal class ImagePickerBuilder(private val activity: Activity) {
    var crop: Boolean = false
    var maxWidth: Int = 0
    var maxHeight: Int = 0
    private var imageMaxSize: Long = 0
    private val mimeTypes: Array<String> = emptyArray()
    var imageProvider: ImageProviderType = ImageProviderType.BOTH

    /**
     * Stores bytes, not kilobytes: 500 gives 1024L * 500 = 512000. The Long literal keeps large
     * inputs from overflowing Int.
     */
    fun setImageMaxSizeKb(maxSizeKb: Int) {
        imageMaxSize = 1024L * maxSizeKb
    }

    fun createIntent(): Intent {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("extra.image_provider", imageProvider)
        bundle.putStringArray("extra.mime_types", mimeTypes)
        bundle.putBoolean("extra.crop", this.crop)
        // The crop aspect values are always sent as 0, whatever crop is set to.
        bundle.putFloat("extra.crop_x", 0f)
        bundle.putFloat("extra.crop_y", 0f)
        bundle.putInt("extra.max_width", maxWidth)
        bundle.putInt("extra.max_height", maxHeight)
        bundle.putLong("extra.image_max_size", this.imageMaxSize)
        bundle.putString("extra.save_directory", null)

        intent.putExtras(bundle)
        return intent
    }

    fun pickImage(onFinish: (Intent) -> Unit) {
        if (imageProvider == ImageProviderType.BOTH) {
            val listener =
                ImageSourceListener {
                    // A null choice returns from the lambda without building an intent. A non-null
                    // one replaces imageProvider, so createIntent below and any later pickImage on
                    // this builder use it.
                    imageProvider = it ?: return@ImageSourceListener
                    val intent = createIntent()
                    onFinish.invoke(intent)
                }

            val view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_pick_image_ib, null)
            val bottomSheetDialog =
                AlertDialog.Builder(activity)
                    .setTitle(R.string.label_select)
                    .setView(view)
                    .setOnCancelListener(DialogCancelListener(listener))
                    .setNegativeButton(2131886108, DialogOkListener(listener))
                    .setOnDismissListener(DialogDismissListener())
                    .create()

            bottomSheetDialog.show()

            // The !! throws if the inflated layout lacks this id. Each option listener gets the
            // dialog as well as the source listener.
            view.findViewById<View>(R.id.tvCameraSelector)!!
                .setOnClickListener(CameraOptionListener(listener, bottomSheetDialog))

            view.findViewById<View>(R.id.tvGallerySelector)!!
                .setOnClickListener(GalleryOptionListener(listener, bottomSheetDialog))
        } else {
            val intent = createIntent()
            onFinish.invoke(intent)
        }
    }
}
