/*
 * Holds composable slot contents as stored lambdas, each delegating to a nested object that draws
 * one text label or icon. Because they are vals, the same lambda instances are handed over on
 * every recomposition instead of new ones.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Backup
import androidx.compose.runtime.Composable

internal object ScreenComposableLambdas2 {
    val lambda1: @Composable () -> Unit = { ImportContactsButtonContent.invoke() }

    val lambda2: @Composable () -> Unit = { ContactsEmptyStateContent.invoke() }

    /**
     * The RowScope receiver on this lambda and the next two lets them fill button content slots
     * that expect RowScope content.
     */
    val lambda3: @Composable RowScope.() -> Unit = { BackupIconContent.invoke() }

    val lambda4: @Composable RowScope.() -> Unit = { OkButtonContent.invoke() }

    val lambda5: @Composable RowScope.() -> Unit = { OpenSettingsButtonContent.invoke() }

    object ImportContactsButtonContent {
        @Composable
        operator fun invoke() {
            Text(text = "Import Contacts")
        }
    }

    object ContactsEmptyStateContent {
        @Composable
        operator fun invoke() {
            // This icon and the backup icon below pass a null description, so accessibility
            // services treat them as decorative.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }

    object BackupIconContent {
        @Composable
        operator fun invoke() {
            Icon(
                imageVector = Icons.Outlined.Backup,
                contentDescription = null
            )
        }
    }

    object OkButtonContent {
        @Composable
        operator fun invoke() {
            Text("Ok!")
        }
    }

    object OpenSettingsButtonContent {
        @Composable
        operator fun invoke() {
            Text("Open Settings")
        }
    }
}
