/*
 * Returns NotificationsApi.readValue() on each call; DEFAULT is one shared instance.
 */
package provider

import api.NotificationsApi

class ValueProvider {

    fun currentValue(): Int = NotificationsApi.readValue()

    companion object {
        @JvmField
        val DEFAULT: ValueProvider = ValueProvider()
    }
}
