/*
 * Keeps the state of a swipe-to-refresh indicator: an animatable offset plus refreshing and
 * swipe-in-progress flags held in Compose state, so reads during composition recompose when they
 * change. Scroll deltas move the offset under a mutex.
 */
package swiperefresh

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SwipeRefreshState(
    isRefreshing: Boolean
) {
    private val _indicatorOffset = Animatable(initialValue = 0f)

    val indicatorOffset: Float
        get() = _indicatorOffset.value
    private val mutatorMutex = MutatorMutex()
    private val _isRefreshing = mutableStateOf(isRefreshing)

    val isRefreshing: Boolean
        get() = _isRefreshing.value
    private val _isSwipeInProgress = mutableStateOf(false)

    val isSwipeInProgress: Boolean
        get() = _isSwipeInProgress.value

    internal fun setRefreshing(refreshing: Boolean) {
        _isRefreshing.value = refreshing
    }

    /**
     * Adds delta to the current offset with no animation; for example, 10 plus 5 gives 15. The
     * mutex keeps concurrent dispatches from interleaving.
     */
    suspend fun dispatchScrollDelta(delta: Float) = mutatorMutex.mutate {
        _indicatorOffset.snapTo(targetValue = _indicatorOffset.value + delta)
    }


}
