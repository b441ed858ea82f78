/*
 * Fills a lazy list with users grouped by initial, in the map's iteration order. For each group it
 * records where the header lands, adds a sticky header keyed by the initial, then adds one
 * ContactRow per user. The recorded positions let a caller scroll straight to a header, and
 * tapping a row passes its user to onUserClicked.
 */
package com.selderia.mobile.twiliovoice.composables

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import app.model2.User
import com.selderia.mobile.R

class UsersLazyListBuilder(
    private val usesMap: Map<Char, List<User>>, private val setHeaderPosition: (Int, Char) -> Unit,
    private val currentInitial: MutableState<String>, private val onUserClicked: (User) -> Unit
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        // Each group takes one header row plus one row per user
        var index = 0
        // The position is recorded before index advances, so it is the header's own index; for
        // example, A with 2 users and B with 3 put A's header at 0 and B's at 3.
        usesMap.onEach { (initial, users) ->
            setHeaderPosition(index, initial)
            index += users.size + 1
            lazyListScope.stickyHeader(key = initial) {
                // Each time this header is composed, it writes its initial into currentInitial.
                currentInitial.value = initial.toString()
            }.also {
                lazyListScope.items(count = users.size, contentType = { null }) { idx ->
                    val user = users[idx]
                    ContactRow(
                        Modifier
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.spacing16), vertical =
                                dimensionResource(
                                    id = R.dimen.spacing32
                                )
                            )
                            .pointerInput(user) {
                                // Only a single tap selects the user; double tap and press do
                                // nothing, and long press only logs.
                                detectTapGestures(onDoubleTap = { _ -> },
                                    onLongPress = { _ ->
                                        Log.d("myLog", " ContactsListComposable contact long press")
                                    }, onPress = { }, onTap = { _ ->
                                        onUserClicked(user)
                                    })
                            },
                        contact = user
                    )
                }
            }
        }
    }
}
