/*
 * Forwards platform key events to optional Compose handlers: each callback wraps the raw event in
 * a new KeyEventWrapper and returns the handler's Boolean, or false when that handler is null.
 */
package app.input

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent as KeyEventWrapper

/**
 * Node that passes [KeyEvent]s on to the given handlers.
 */
class KeyEventHandler(
    @JvmField var keyDownHandler: ((KeyEventWrapper) -> Boolean)?,
    @JvmField var keyUpHandler: ((KeyEventWrapper) -> Boolean)?
) : Modifier.Node(), KeyEventListener {

    override fun onKeyUp(event: KeyEvent): Boolean = keyUpHandler?.invoke(
        KeyEventWrapper(event)
    ) ?: false

    override fun onKeyDown(event: KeyEvent): Boolean = keyDownHandler?.invoke(
        KeyEventWrapper(event)
    ) ?: false
}
