package app.state

import O.H_2
import kotlin.jvm.internal.Lambda

object SharedStateHolder {
  /**
   * Built once, when the object initialises, from a provider that always yields null.
   */
  @JvmField
  val defaultState = H_2.c(NullStateProvider)

  object NullStateProvider : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = null
  }
}
