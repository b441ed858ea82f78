/*
 * Renders the same way as GlideImageBodyLambda and differs only in the type of it, which is not
 * read. Null data skips drawing.
 */
package app.ui.glide

import androidx.compose.runtime.Composable

@Composable
fun GlideImageContentLambda(data: Any?, alignment: a0.a_2, contentScale: s0.f_2, contentDescription: String, colorFilter: f0.w_2, alpha: Float, scope: A.o_2, it: c_2.b_2) {
    if (data != null) {
        val modifier = scope.b()
        t4.f_2.a(data, modifier, alignment, contentScale, contentDescription, colorFilter, alpha)
    }
}
