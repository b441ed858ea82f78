package ui.nestedscroll

import kotlinx.coroutines.CoroutineScope

import androidx.compose.ui.unit.Velocity

/**
 * Dispatcher that is attached to the [nestedScroll] modifier. It forwards fling velocities to the
 * parent connection ([dispatchPreFling]/[dispatchPostFling] methods) and gives access to the
 * nested coroutine scope ([getCoroutineScope]).
 */
class NestedScrollDispatcher {
    /**
     * Coroutine scope of the composition in which the dispatcher was attached.
     */
    var nestedScrollScope: CoroutineScope? = null
    var parentConnection: InteractionFieldHelper? = null
    /**
     * Reads the scope at call time, so a scope set later by the modifier is still seen.
     */
    var scopeProvider: () -> CoroutineScope? = { nestedScrollScope }
    fun getCoroutineScope(): CoroutineScope {
        // Throws IllegalStateException until a scope has been set.
        return checkNotNull(scopeProvider()) {
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier" +
                ".nestedScroll` first."
        }
    }
    suspend fun dispatchPreFling(available: Velocity): Velocity {
        // With no parent, nothing is consumed.
        return parentConnection?.onPreFling(available) ?: Velocity.Zero
    }
    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
        return parentConnection?.onPostFling(consumed, available) ?: Velocity.Zero
    }
}
