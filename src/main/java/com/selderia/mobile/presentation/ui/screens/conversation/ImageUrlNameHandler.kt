/*
 * Accepts an image URL and name and discards both, doing nothing.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

object ImageUrlNameHandler : (String, String) -> Unit {
    override fun invoke(imageUrl: String, imageName: String) {}
}
