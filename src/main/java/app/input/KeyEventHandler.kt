package app.input

import J9.l_2
import a0.f_2
import android.view.KeyEvent

/**
 * Node that passes [KeyEvent]s on to the given handlers.
 */
class KeyEventHandler(
    @JvmField var keyDownHandler: l_2<in KeyEventWrapper, Boolean>?,
    @JvmField var keyUpHandler: l_2<in KeyEventWrapper, Boolean>?
) : f_2.c_2(), KeyEventListener {

    /**
     * With no handler the event returns false and is not consumed. Each call wraps the event in a
     * new KeyEventWrapper.
     */
    override fun onKeyUp(event: KeyEvent): Boolean = keyUpHandler?.invoke(
        KeyEventWrapper(event)
    ) ?: false

    override fun onKeyDown(event: KeyEvent): Boolean = keyDownHandler?.invoke(
        KeyEventWrapper(event)
    ) ?: false
}
