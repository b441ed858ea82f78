/*
 * A shared function object that does nothing when invoked.
 */
package com.selderia.mobile.twiliovoice.composables

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
