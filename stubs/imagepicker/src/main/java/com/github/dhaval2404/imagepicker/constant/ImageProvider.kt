// Stands in for the unserved library com.github.dhaval2404:imagepicker (not available to the build):
// a small working replacement with only the members the app calls.
package com.github.dhaval2404.imagepicker.constant

/** Where the picked image comes from; BOTH lets the user choose. */
enum class ImageProvider {
    GALLERY,
    CAMERA,
    BOTH,
}
