/*
 * A zero-argument click action that passes its stored Uri to onImageSelected, binding one image to
 * each list item.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import android.net.Uri
import kotlin.jvm.internal.Lambda

class ImageSelectedAction(
	private val onImageSelected: (Uri) -> Unit,
	private val item: Uri,
) : Lambda<Unit>(0), () -> Unit {
	override operator fun invoke() {
		onImageSelected(item)
	}
}
