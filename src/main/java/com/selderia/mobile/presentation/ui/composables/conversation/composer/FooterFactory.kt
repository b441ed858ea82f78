package com.selderia.mobile.presentation.ui.composables.conversation.composer

import K.m1_2

/**
 * Swipe threshold factory; it ignores both anchor states and returns a fresh m1_2 every call.
 */
object FooterFactory : (Int, Int) -> m1_2 {
    override fun invoke(p1: Int, p2: Int): m1_2 {
        return m1_2()
    }
}
