/*
 * Provides the three spinners of the search screen. LoadingFooter sits under the rows while
 * another page loads. FullscreenSearchProgress fills the list while a search has nothing to show
 * yet. SectionLoadingIndicator holds a section's place while that section loads.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Small spinner shown below the rows while the next page loads. */
@Composable
internal fun LoadingFooter() {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
        // At 24dp this spinner is smaller than the default.
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }
}

/** Spinner filling the list while a search has nothing to show yet. */
@Composable
internal fun LazyItemScope.FullscreenSearchProgress() {
    // fillParentMaxSize belongs to LazyItemScope, so this spinner must be placed as a lazy-list
    // item. It then fills the list's visible area.
    Box(modifier = Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Spinner in place of a result section that is still loading. */
@Composable
internal fun SectionLoadingIndicator() {
    // Its vertical padding is larger than the footer's, so a loading section keeps some height.
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
