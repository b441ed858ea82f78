/*
 * One shared one-argument function that ignores its argument and always returns null.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import kotlin.jvm.internal.Lambda

object NullReturningLambda : Lambda<Any?>(1), (Any?) -> Any? {
	override operator fun invoke(p1: Any?): Any? =
		null
}
