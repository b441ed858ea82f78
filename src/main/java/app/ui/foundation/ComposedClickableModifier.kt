/*
 * Builds a clickable modifier inside a composition. Composer slots keep a pressed-interaction
 * holder, a map of pressed interactions, a flag state, a press position and a coroutine scope
 * across recompositions. A gesture block is rebuilt whenever any of ten keys changes, and w.s_2.e
 * combines all the parts into the result. Every composer.e is matched by a later composer.H, so
 * the slots are read in the same order on each pass.
 */
package app.ui.foundation

import android.view.View

fun app.ui.foundation.ComposedClickableModifier(
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    onDoubleClick: (() -> Unit)?,
    enabled: Boolean,
    interactionSource: z.l_2,
    indication: w.j0_2?,
    onClickLabel: String?,
    role: y0.g_2?,
    onLongClickLabel: String?,
    composer: O.i_2,
    changed: Int
): a0.f_2 {
    D6.c_2.o(changed, this, "\$this\$composed", composer, 1841718000)
    // The gesture block gets these t5.a_2.M wrappers, not the raw lambdas.
    val currentOnClick = t5.a_2.M(onClick, composer)
    val currentOnLongClick = t5.a_2.M(onLongClick, composer)
    val currentOnDoubleClick = t5.a_2.M(onDoubleClick, composer)
    var keysChanged = false
    // Pointer keys use only whether the optional callbacks are null. Swapping one non-null lambda
    // for another therefore leaves pointerKeys unchanged.
    val hasLongClick = onLongClick != null
    val hasDoubleClick = onDoubleClick != null

    // Slot values are remembered through the composer; the empty marker means "not yet stored"
    composer.e(-492369756)
    var pressedSlot = composer.f()
    val empty = O.i_2.a_2.a
    val policy = O.U0_2.b
    if (pressedSlot === empty) {
        pressedSlot = t5.a_2.G(null, policy)
        composer.D(pressedSlot)
    }
    composer.H()
    // Starts as null on the first composition; later passes reuse the same holder.
    val pressedInteraction = pressedSlot as O.i0_2

    composer.e(-492369756)
    var mapSlot = composer.f()
    if (mapSlot === empty) {
        mapSlot = LinkedHashMap<Any?, Any?>()
        composer.D(mapSlot)
    }
    composer.H()
    val pressedInteractions = mapSlot as MutableMap<Any?, Any?>

    composer.e(1321107720)
    // When enabled is false, the effect and w.s_2.a are skipped. The group opened just above still
    // closes at 134, so the slot order stays fixed.
    if (enabled) {
        composer.e(511388516)
        val effectChanged = composer.J(pressedInteraction) or composer.J(interactionSource)
        var effect = composer.f()
        // The effect is rebuilt when either the pressed holder or the interaction source reports a
        // change, or when no effect is stored yet.
        if (effectChanged || effect === empty) {
            effect = I.M0_2(pressedInteraction, interactionSource, 1)
            composer.D(effect)
        }
        composer.H()
        O.S_2.a(hasLongClick, effect as J9.l_2<*, *>, composer)
        w.s_2.a(interactionSource, pressedInteraction, pressedInteractions, composer, 560)
    }
    composer.H()

    composer.e(-1990508712)
    val view = composer.x(androidx.compose.ui.platform.K_2.f_4) as View
    val viewCallback = O0.k_2(2, view)
    composer.H()

    composer.e(-492369756)
    var flagSlot = composer.f()
    if (flagSlot === empty) {
        // Starts true and is stored once. The callback below and the modifier built at 187 share
        // this state.
        flagSlot = t5.a_2.G(true, policy)
        composer.D(flagSlot)
    }
    composer.H()
    val containerFlagState = flagSlot as O.i0_2

    composer.e(511388516)
    val callbackChanged = composer.J(containerFlagState) or composer.J(viewCallback)
    var callback = composer.f()
    if (callbackChanged || callback === empty) {
        callback = E.o_2(containerFlagState, 2, viewCallback)
        composer.D(callback)
    }
    composer.H()
    val callbackState = t5.a_2.M(callback, composer)

    composer.e(-492369756)
    var positionSlot = composer.f()
    if (positionSlot === empty) {
        positionSlot = t5.a_2.G(e0.c_2(e0.c_2.b), policy)
        composer.D(positionSlot)
    }
    composer.H()
    val pressPosition = positionSlot as O.i0_2

    val gestureKeys = arrayOf<Any?>(pressPosition, hasDoubleClick, enabled, currentOnDoubleClick, hasLongClick, currentOnLongClick, interactionSource, pressedInteraction, callbackState, currentOnClick)
    val pointerKeys = arrayOf<Any?>(interactionSource, hasLongClick, hasDoubleClick, enabled)
    composer.e(-568225417)
    // The bound 10 equals the size of gestureKeys. A key added to the array would not be checked
    // unless this bound is raised as well.
    for (i in 0 until 10) {
        keysChanged = keysChanged or composer.J(gestureKeys[i])
    }
    var gestureBlock = composer.f()
    // The block is rebuilt when any gesture key changes. pointerKeys, not gestureKeys, is what
    // p0.D_2.c receives.
    if (keysChanged || gestureBlock === empty) {
        val block = w.z_2(pressPosition, hasDoubleClick, enabled, hasLongClick, currentOnDoubleClick, currentOnLongClick, interactionSource, pressedInteraction, callbackState, currentOnClick, null)
        composer.D(block)
        gestureBlock = block
    }
    composer.H()
    val gestureModifier = p0.D_2.c(a0.f_2.a_2.u, pointerKeys, gestureBlock as J9.p<*, *, *>)

    composer.e(-492369756)
    var flagModifierSlot = composer.f()
    if (flagModifierSlot === empty) {
        // Created only once and never re-keyed. This relies on containerFlagState also being
        // created only once.
        flagModifierSlot = w.y_2(containerFlagState)
        composer.D(flagModifierSlot)
    }
    composer.H()
    val containerFlagModifier = flagModifierSlot as a0.f_2

    composer.e(773894976)
    composer.e(-492369756)
    var scopeSlot = composer.f()
    if (scopeSlot === empty) {
        val context = O.S_2.h(composer)
        // Storing the holder keeps the same scope across recompositions, and the context from
        // O.S_2.h is read only on the first pass.
        val holder = O.I_2(context)
        composer.D(holder)
        scopeSlot = holder
    }
    composer.H()
    val coroutineScope = (scopeSlot as O.I_2).u
    composer.H()

    val result = w.s_2.e(containerFlagModifier, gestureModifier, interactionSource, indication, coroutineScope as Z9.f_2, pressedInteractions, pressPosition, enabled, onClickLabel, role, onLongClickLabel, onLongClick, onClick)
    composer.H()
    return result
}
