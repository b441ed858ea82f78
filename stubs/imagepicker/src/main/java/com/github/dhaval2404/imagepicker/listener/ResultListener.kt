// Stands in for the unserved library com.github.dhaval2404:imagepicker (not available to the build):
// a small working replacement with only the members the app calls.
package com.github.dhaval2404.imagepicker.listener

/** Receives one result; null means nothing was chosen. */
fun interface ResultListener<T> {
    fun onResult(t: T?)
}
