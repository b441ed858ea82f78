/*
 * Shows a full-screen dialog listing every country from the countries JSON string resource, sorted
 * by name, with one CountryItem per row. Tapping a row passes that country to onCountrySelected.
 * The close button and the dialog's own dismiss events call onDismissRequest. Neither closes the
 * dialog by itself, because visibility follows only the openDialog flag the caller supplies.
 */
package com.selderia.mobile.countryselector

import com.selderia.mobile.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.gson.Gson

@Composable
fun show(
    openDialog: Boolean,
    onCountrySelected: (Country) -> Unit,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current

    // Parsed once when show enters composition and reused on every recomposition, even while
    // openDialog is false. sortedBy compares names by UTF-16 code unit, so a name starting with Å
    // sorts after Zimbabwe.
    val countries = remember {
        val json = context.getString(R.string.countries_json)
        Gson().fromJson(json, Array<CountryDto>::class.java)
            .asList()
            .map { it.toCountry() }
            .sortedBy { it.name }
    }

    if (openDialog) {
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Scaffold(
                modifier = Modifier
                    .background(MaterialTheme.colors.primary)
                    .fillMaxSize(),
                topBar = {
                    TopAppBar(
                        title = { Text(text = "Select country") },
                        navigationIcon = {
                            IconButton(onClick = onDismissRequest) {
                                Icon(
                                    imageVector = Icons.Filled.Close,
                                    contentDescription = null
                                )
                            }
                        },
                        backgroundColor = MaterialTheme.colors.primary,
                        elevation = 5.dp
                    )
                }
            ) {
                // Only visible rows are composed, so flags are decoded as rows scroll into view,
                // and decoded again if a row scrolls back after leaving composition.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.surface),
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    items(countries) { country ->
                        CountryItem(
                            modifier = Modifier
                                .padding(bottom = 10.dp)
                                .clickable {
                                    onCountrySelected(country)
                                },
                            country = country
                        )
                    }
                }
            }
        }
    }
}
