/*
 * Wraps the press interaction with z.p and emits it through interactionSource.b.
 */
package app.ui.foundation

internal suspend fun ClickableKeyPressReleaseSuspend(interactionSource: z.l_2, pressInteraction: z.o_2) {
    interactionSource.b(z.p(pressInteraction))
}
