package imagepicker

import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.github.dhaval2404.imagepicker.listener.ResultListener

/** Receives the image source chosen in the picker dialog; null when none was chosen. */
typealias ImageSourceListener = ResultListener<ImageProvider>
