package input.rotary

import nodes.TreeNode

/**
 * Both callbacks return a Boolean; RotaryInputNode returns false when no handler is set.
 */
public interface RotaryInputHandler : TreeNode {
    public fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    public fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
