/*
 * A single-method interface through which implementers report a count as an Int.
 */
package app.model3

interface CountProvider {
    fun getCount(): Int
}
