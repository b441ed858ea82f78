package ui.nestedscroll

import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf

/**
 * Modifier local holding a [NestedScrollNode]; null by default.
 */
val dispatcherLocal: ProvidableModifierLocal<NestedScrollNode?> = modifierLocalOf { null }
