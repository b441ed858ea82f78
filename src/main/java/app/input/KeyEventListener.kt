package app.input

import android.view.KeyEvent
import u0.h_2

/**
 * Node that receives [KeyEvent]s.
 */
interface KeyEventListener : h_2 {

    /**
     * Both methods return a Boolean; KeyEventHandler returns false when no handler is set.
     */
    fun onKeyUp(event: KeyEvent): Boolean

    fun onKeyDown(event: KeyEvent): Boolean
}
