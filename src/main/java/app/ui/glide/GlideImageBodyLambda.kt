/*
 * Draws data through t4.f_2.a, using the scope's modifier and the given styling. Null data draws
 * nothing, and the it parameter is not read.
 */
package app.ui.glide

import androidx.compose.runtime.Composable

@Composable
fun GlideImageBodyLambda(data: Any?, alignment: a0.a_2, contentScale: s0.f_2, contentDescription: String, colorFilter: f0.w_2, alpha: Float, scope: A.o_2, it: c_2.a_2) {
    if (data != null) {
        val modifier = scope.b()
        t4.f_2.a(data, modifier, alignment, contentScale, contentDescription, colorFilter, alpha)
    }
}
