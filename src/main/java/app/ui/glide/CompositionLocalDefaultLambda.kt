/*
 * Reads LocalPlaceholderState and falls back to a new W3.g_2 when the value is null.
 */
package app.ui.glide

import androidx.compose.runtime.Composable
import app.ui.glide.CompositionLocals.LocalPlaceholderState

@Composable
fun CompositionLocalDefaultLambda(): W3.g_2 {
    val state = LocalPlaceholderState.current ?: W3.g_2()
    return state
}
