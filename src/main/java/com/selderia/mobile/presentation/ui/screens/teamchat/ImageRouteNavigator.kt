/*
 * Navigates to image preview with the image URL and a display name as route path segments.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import android.net.Uri
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class ImageRouteNavigator(
    private val navHostController: NavHostController
) : Function3<String?, Uri?, String, Unit> {
    override fun invoke(source: String?, uri: Uri?, name: String) {
        val url: String = source ?: uri.toString()
        val utf8 = StandardCharsets.UTF_8.toString()
        // Encoding stops slashes in the URL from splitting the route; a null source with a null
        // uri yields the text "null".
        val encoded = URLEncoder.encode(url, utf8)
        val imageName = if (name.isBlank()) "image" else name
        val route = NavigationRoutes.ImagePreviewRoute.route
        navHostController.navigate("$route/$encoded/$imageName")
    }
}
