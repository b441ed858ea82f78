/*
 * Abstraction over one magnifier instance, with positions and size passed as Long values.
 */
package app.ui.foundation

interface MagnifierHandle {

    public val size: Long

    public fun dismiss(): Unit

    public fun show(sourceCenter: Long, magnifierCenter: Long, zoom: Float): Unit

    public fun update(): Unit
}
