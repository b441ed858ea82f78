/*
 * Sets semantics on the receiver: the role if one is given, a labelled click action, a labelled
 * long-click action only when onLongClick is non-null, and a disabled marker when enabled is
 * false.
 */
package app.ui.foundation

fun app.ui.foundation.SemanticsPropertiesLambda(role: y0.g_2?, onClickLabel: String?, onLongClick: (() -> Unit)?, onLongClickLabel: String?, enabled: Boolean, onClick: (() -> Unit)?) {
    if (role != null) {
        y0.s_2.c(this, role.a)
    }
    val onClickOuter = I.H_2(4, onClick)
    this.e(y0.i_2.b, y0.a_2(onClickLabel, onClickOuter))
    if (onLongClick != null) {
        val innerOnLongClick = C.w_2(8, onLongClick)
        this.e(y0.i_2.c, y0.a_2(onLongClickLabel, innerOnLongClick))
    }
    if (!enabled) {
        this.e(y0.p.i, Unit)
    }
}
