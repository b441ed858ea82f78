/*
 * Exposes a static composition local of Any? whose default, used when no provider supplies a
 * value, is null from NullStateProvider.
 */
package app.state

import androidx.compose.runtime.staticCompositionLocalOf
import kotlin.jvm.internal.Lambda

object SharedStateHolder {
  @JvmField
  val defaultState = staticCompositionLocalOf<Any?>(NullStateProvider)

  object NullStateProvider : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = null
  }
}
