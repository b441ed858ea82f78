/*
 * Declares three composition locals through O.H_2.c, each with its own factory object that returns
 * null. CompositionLocalDefaultLambda reads LocalPlaceholderState and replaces null with a new
 * W3.g_2.
 */
package app.ui.glide

object CompositionLocals {

    val LocalPlaceholderState: O.S0_2<W3.g_2?> = O.H_2.c(NullDefaultThree)

    val LocalNullDefaultOne: O.S0_2<Any?> = O.H_2.c(NullDefaultOne)

    val LocalNullDefaultTwo: O.S0_2<Any?> = O.H_2.c(NullDefaultTwo)

    object NullDefaultOne: (() -> Any?) {
        override fun invoke(): Any? {
            return null
        }
    }

    object NullDefaultTwo: (() -> Any?) {
        override fun invoke(): Any? {
            return null
        }
    }

    object NullDefaultThree: (() -> W3.g_2?) {
        override fun invoke(): W3.g_2? {
            return null
        }
    }
}
