/*
 * Shows the filtered suggestions as a horizontal lazy row of chips, and tapping one adds it to the
 * selected list unless a selected tag already matches the typed text. On success, text, error and
 * description are cleared and filterTagsList is rerun so the suggestions reflect the new
 * selection. filteredTagsList is read only when the row is composed.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.selderia.mobile.R
import contact.dto.ContactTag

class TagRowContent(
    private val filteredTagsList: List<ContactTag>,
    private val filterTagsList: (String, List<ContactTag>) -> Unit,
    private val tagText: MutableState<String>,
    private val listOfTags: SnapshotStateList<ContactTag>,
    private val tagTextError: MutableState<String>,
    private val localContext: Context,
    private val tagDescription: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        LazyRow {
            // A null key makes items tracked by position, and NullContentType puts every chip in
            // one content type.
            items(
                filteredTagsList.size,
                null,
                NullContentType,
            ) { index ->

                val tag = filteredTagsList[index]
                TagChip(
                    modifier =
                    Modifier
                        .clickable(
                            onClick = {
                                // A tag with the typed text already in the list is reported as an error
                                if (listOfTags.firstOrNull { it.tag == tagText.value } != null) {
                                    // Example: with "vip" typed and a selected tag named "vip",
                                    // the error string is shown and the clicked tag is not added.
                                    tagTextError.value =
                                        localContext.getString(R.string.tag_exists)
                                } else {
                                    listOfTags.add(tag)
                                    tagText.value = ""
                                    tagTextError.value = ""
                                    tagDescription.value = ""
                                    // Filters with an empty query against the list that now
                                    // includes the added tag.
                                    filterTagsList.invoke("", listOfTags)
                                }
                                filterTagsList.invoke(tagText.value, listOfTags)
                            },
                        ),
                    tag = tag.tag,
                    tagColor = tag.color,
                )
            }
        }
    }
}
