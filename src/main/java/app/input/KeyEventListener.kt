/*
 * Declares key-up and key-down callbacks for a DelegatableNode, each returning a Boolean.
 */
package app.input

import android.view.KeyEvent
import androidx.compose.ui.node.DelegatableNode

/**
 * Node that receives [KeyEvent]s.
 */
interface KeyEventListener : DelegatableNode {

    fun onKeyUp(event: KeyEvent): Boolean

    fun onKeyDown(event: KeyEvent): Boolean
}
