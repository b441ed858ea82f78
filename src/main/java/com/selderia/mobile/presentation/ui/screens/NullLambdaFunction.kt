/*
 * A shared function object that ignores its argument and always returns null.
 */
package com.selderia.mobile.presentation.ui.screens

object NullLambdaFunction : (Any?) -> Any? {
    override fun invoke(message: Any?): Any? {
        return null
    }
}
