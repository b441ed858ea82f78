/*
 * Describes a nested-scroll participant that takes available scroll and fling amounts, each passed
 * as a Long.
 */
package app.ui.foundation

interface NestedScrollable {

    public val isEnabled: Boolean

    public val modifier: a0.f_2

    public suspend fun onFling(available: Long, fling: w._e): Any

    public fun scrollBy(available: Long, source: Int, consume: w._a): Long
}
