/*
 * A stateless no-op Function0 singleton; invoking it has no effect at all.
 */
package com.selderia.mobile.presentation.ui.screens

internal object EmptyUnitLambda : Function0<kotlin.Unit> {

    override fun invoke() {
    }
}
