/*
 * Composable full-screen image viewer reached through navigation: it reads the image URL and name
 * from the current back stack entry and shows the image centred on black under a top bar with back
 * and share actions. Glide separately loads a bitmap of the same URL on first composition, so
 * sharing has a Bitmap to insert into MediaStore; until it arrives, the state holds null.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selderia.mobile.presentation.ui.screens.utilitysreens.ImageComposable
import kotlin.jvm.internal.Ref

@Composable
fun ViewFullImageScreen(navHostController: NavHostController) {
    // Each value is null if there is no current entry or the key is absent; a null URL leaves the
    // body empty, and a null name shows an empty title.
    val imageUrl = navHostController.currentBackStackEntry?.arguments?.getString("image_url")
    val imageName = navHostController.currentBackStackEntry?.arguments?.getString("image_name")

    val context = LocalContext.current

    // A plain object reference, not Compose state, so writing to it causes no recomposition.
    val imageSharePath = Ref.ObjectRef<String?>()
    // Remembered, so the loaded bitmap outlives recomposition, and as state it recomposes its
    // readers when Glide sets it.
    val bitmap = remember {
        mutableStateOf<Bitmap?>(null)
    }

    // get bitmap of image , required for share image
    LaunchedEffect(key1 = true, block = {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .apply(RequestOptions().override(1600, 2048))
            .centerInside()
            .fitCenter()
            .into(object : CustomTarget<Bitmap?>() {


                // The enclosing LaunchedEffect is keyed on a constant, so the load requested at
                // 1600 by 2048 pixels starts once per entry into composition, and its result lands
                // here.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    bitmap.value = resource
                }

                // The bitmap lives only in the state, so nothing is released here, and the state
                // keeps its last bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })

    })


    // systemBarsPadding keeps the bar and the image clear of the status and navigation bars.
    Scaffold(modifier = Modifier.systemBarsPadding(), topBar = {
        TopAppBar(title = {
            Text(
                text = imageName ?: "",
                style = MaterialTheme.typography.subtitle1.copy(color = Color.White)
            )
        }, navigationIcon = {
            IconButton(onClick = {
                navHostController.popBackStack()
            }) {
                Icon(imageVector = Icons.Filled.ArrowBackIos, contentDescription = null)
            }
        }, actions = {
            ShareImageTopBarContent(imageUrl = imageUrl, context = context, imageSharePath = imageSharePath, bitmap = bitmap)
        }, backgroundColor = Color.Black, elevation = 0.dp)
    }) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black, shape = RectangleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ImageComposable loads the URL itself, apart from the Glide bitmap kept for sharing,
            // and fits it into a full-width square.
            imageUrl?.let {
                ImageComposable(
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .fillMaxWidth(
                            1f
                        )
                        .aspectRatio(1f), networkUrl = it
                )
            }
        }
    }
}
