/*
 * Declares a delegatable node's two rotary scroll callbacks, one for the pre pass and one for the
 * main pass, each returning a Boolean.
 */
package input.rotary

import androidx.compose.ui.node.DelegatableNode

public interface RotaryInputHandler : DelegatableNode {
    public fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    public fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
