/*
 * Groups small preview composables: a description icon, an icon button wrapping it, and row labels
 * for field mapping, revoke and start collecting.
 */
package com.selderia.mobile.presentation.ui.composables.snippets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description

object InteractionFieldHelper {
  @Composable
  fun EmptyTextPreview() {
    Icon(
      imageVector = Icons.Outlined.Description,
      contentDescription = ""
    )
  }

  /**
   * Puts the EmptyTextPreview icon inside a button whose click does nothing.
   */
  @Composable
  fun SnippetButtonPreview() {
    IconButton(
      onClick = {},
      content = { EmptyTextPreview() }
    )
  }

  /**
   * These are RowScope extensions declared inside an object. Callers therefore need a Row receiver
   * and InteractionFieldHelper in scope, for example with(InteractionFieldHelper).
   */
  @Composable
  fun RowScope.EditMenuItemPreview() {
    Text(stringResource(R.string.field_mapping))
  }

  @Composable
  fun RowScope.DeleteMenuItemPreview() {
    Text(stringResource(R.string.revoke))
  }

  @Composable
  fun RowScope.ButtonLabelPreview() {
    Text(stringResource(R.string.start_collecting))
  }
}
