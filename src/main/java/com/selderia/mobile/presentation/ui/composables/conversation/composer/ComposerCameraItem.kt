/*
 * Adds one lazy-list item: an 88 dp rounded tile in the app highlight color, holding a 24 dp
 * camera icon. Tapping the tile calls the supplied openCameraClicked callback.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * LazyListScope item that renders a "Camera" tile which opens the camera when clicked.
 */
fun LazyListScope.ComposerCameraItem(
	openCameraClicked: () -> Unit,
) = item {
	val highlightColor =
		AppColors.highlightColor()

	// The size and background go on the IconButton itself, so the whole 88 dp tile is the touch
	// target, not just the icon.
	val modifier =
		Modifier.size(88.dp)
			.background(
				color = highlightColor,
				shape = RoundedCornerShape(13.dp)
			)

	// Remembered per callback instance, so the click lambda is rebuilt only when openCameraClicked
	// changes, not on every recomposition.
	val onClick_ = remember(openCameraClicked) {
		{ openCameraClicked() }
	}

	IconButton(
		onClick = onClick_,
		modifier = modifier,
	) {
		Icon(
			painter = painterResource(R.drawable.ic_camera),
			contentDescription = stringResource(R.string.cameraPickerDescription),
			modifier = Modifier.size(24.dp),
		)
	}
}
