/*
 * Provides a modifier node that passes each rotary event to a settable handler lambda, with one
 * lambda for each pass.
 */
package input.rotary

import androidx.compose.ui.Modifier

public class RotaryInputNode : Modifier.Node, RotaryInputHandler {
    /**
     * Either handler may stay null, in which case the matching callback returns false.
     */
    @JvmField
    public var onRotaryScrollEventHandler: ((RotaryScrollEvent) -> Boolean)? = null

    @JvmField
    public var onPreRotaryScrollEventHandler: ((RotaryScrollEvent) -> Boolean)? = null

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean =
        onPreRotaryScrollEventHandler?.invoke(event) ?: false

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean =
        onRotaryScrollEventHandler?.invoke(event) ?: false

    // This constructor always fails; instances are created through the Int constructor.
    public constructor() : super() {
        throw NullPointerException()
    }

    /**
     * The Int argument is not stored; this constructor only runs Modifier.Node's constructor.
     */
    public constructor(marker: Int) : super()
}
