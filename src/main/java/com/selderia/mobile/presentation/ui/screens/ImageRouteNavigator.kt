/*
 * Opens the image preview screen for an image URL and name by appending both to the route as path
 * segments.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class ImageRouteNavigator(private val navHostController: NavHostController) :
    (String, String) -> Unit {
    override fun invoke(imageUrl: String, imageName: String) {
        val encodedUrl = URLEncoder.encode(imageUrl, StandardCharsets.UTF_8.toString())
        navHostController.navigate(
            NavigationRoutes.ImagePreviewRoute.route + "/" + encodedUrl + "/" + imageName.ifBlank { "image" }
        )
    }
}
