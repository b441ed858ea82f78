/*
 * Forwards every argument unchanged and in the same order to q9.a_2.c. The request builder and the
 * request options arrive as composable lambdas. colorFilter, thumbnailBuilder, requestListener and
 * loading may be null.
 */
package app.ui.glide

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable

@Composable
fun GlideImageWrapperLambda(model: Any?, modifier: a0.f_2, requestBuilder: @Composable () -> com.bumptech.glide.l_2<Drawable>, requestOptions: @Composable () -> W3.g_2, thumbnailBuilder: W3.f_2<Drawable>?, alignment: a0.a_2, contentScale: s0.f_2, contentDescription: String, alpha: Float, colorFilter: f0.w_2?, requestListener: Any?, loading: Any?, filterQuality: Int) {
    q9.a_2.c(model, modifier, requestBuilder, requestOptions, thumbnailBuilder, alignment, contentScale, contentDescription, alpha, colorFilter, requestListener, loading, filterQuality)
}
