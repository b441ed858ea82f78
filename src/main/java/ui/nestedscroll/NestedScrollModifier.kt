package ui.nestedscroll

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * Modifier factory that attaches a [NestedScrollNode] built from [connection] and a dispatcher.
 * The dispatcher gets the coroutine scope of the composition.
 *
 * @param connection [InteractionFieldHelper] instance passed to the node.
 * @param dispatcher dispatcher to attach; a remembered one is created when null.
 *
 * @return the modifier with the nested scroll node.
 */
public fun Modifier.nestedScroll(connection: InteractionFieldHelper, dispatcher: NestedScrollDispatcher? = null): Modifier =
    composed(NoInspectorInfo) {
        // Cancelled when this composition leaves, so the dispatcher's scope ends with it.
        val local = rememberCoroutineScope()
        // A remembered dispatcher keeps the same instance across recompositions.
        val dispatcherValue = dispatcher ?: remember { NestedScrollDispatcher() }
        // A change to any key builds a new node and sets the scope again.
        remember(connection, dispatcherValue, local) {
                dispatcherValue.nestedScrollScope = local
                NestedScrollNode(dispatcherValue, connection)
            }
    }
