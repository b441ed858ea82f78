package imagepicker

/** The picker's image source (camera, gallery or both), as the image picker library names it. */
typealias ImageProviderType = com.github.dhaval2404.imagepicker.constant.ImageProvider
