/*
 * Emits the press interaction itself through interactionSource.b, without the release wrapping.
 */
package app.ui.foundation

internal suspend fun ClickableKeyPressSuspend(interactionSource: z.l_2, pressInteraction: z.o_2) {
    interactionSource.b(pressInteraction)
}
