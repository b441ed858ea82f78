/*
 * Defines a shared lambda that takes nothing and does nothing, for callbacks that must be supplied
 * but need no behaviour.
 */
package com.selderia.mobile.presentation.ui.composables.items

val EmptyAction = { }
