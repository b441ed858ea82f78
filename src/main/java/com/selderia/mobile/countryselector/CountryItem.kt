/*
 * Renders one country row: a flag image read from the app's assets, then the country name and dial
 * code stacked in a column. The flag is decoded on first composition for each country and kept in
 * remembered state. When the file cannot be opened, the helper returns null instead of throwing,
 * and the row shows only the text.
 */
package com.selderia.mobile.countryselector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.IOException

@Composable
fun CountryItem(
    modifier: Modifier,
    country: Country,
) {
    val context = LocalContext.current

    // Keyed on country, so a row reused for a different country decodes its flag again. The code
    // is lowercased, so code "DE" reads flags/de.png.
    val bitmap = remember(country) {
        mutableStateOf(
            context.loadFlagBitmap("flags/${country.code.lowercase()}.png")?.asImageBitmap()
        )
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No image is composed when loading gave null, so the text column then starts at the row's
        // left edge.
        bitmap.value?.let {
            Image(
                bitmap = it,
                contentDescription = "Localized description",
                modifier = Modifier
                    .width(36.dp)
                    .height(26.dp)
                    .clip(MaterialTheme.shapes.small),
                contentScale = ContentScale.Inside
            )
        }
        Column(
            modifier = Modifier
                .weight(1F)
        ) {
            Text(
                text = country.name,
                style = MaterialTheme.typography.body2
            )
            Text(
                text = country.dialCode ?: "",
                style = MaterialTheme.typography.body2
            )
        }
    }
}

// Returns null when the asset cannot be opened.
fun Context.loadFlagBitmap(fileName: String): Bitmap? {
    return try {
        // use closes the stream even if decoding throws, and decodeStream can itself return null
        // for data it cannot decode.
        assets.open(fileName).use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        null
    }
}
