/*
 * Draws single-line contact rows. Each row fills the width with 20 dp side padding and holds a
 * 36-size avatar, a name that takes the remaining width, and an optional trailing element.
 * ContactRow reads its data from a Contact and chooses the trailing element from the blocked
 * status. ContactTagRow takes the name parts and avatar as separate values and always ends with a
 * pill-shaped tag chip.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.composables.contacts.tags.TagChip
import contact.dto.BlockedStatus
import contact.dto.Contact

@Composable
fun ContactRow(modifier: Modifier = Modifier, contact: Contact) {
    val avatar = contact.avatar
    val givenName = contact.givenName
    val familyName = contact.familyName
    // Both flags compare the same single status value, so at most one can be true. Any other
    // status leaves both false, and the row then shows no trailing element.
    val isLoading = contact.blockedStatus == BlockedStatus.IN_PROGRESS
    val isBlocked = contact.blockedStatus == BlockedStatus.BLOCKED

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Null name parts reach the avatar as empty strings, while a null avatar URL is passed on
        // unchanged.
        Avatar(
            firstName = givenName ?: "",
            lastName = familyName ?: "",
            imageUrl = avatar,
            size = 36f,
        )
        // Weight 1f gives the name all the width the avatar and trailing element leave, so a long
        // name is cut with an ellipsis on one line instead of pushing the indicator off the row.
        // Null parts become empty but the joining space stays: givenName "Ann" with no family name
        // gives "Ann ", and two nulls give a single space.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.space_medium)),
            text = "${givenName ?: ""} ${familyName ?: ""}",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
        )
        // A spinner shows for IN_PROGRESS and the blocked icon for BLOCKED. Both are 20 dp, so the
        // name width does not change between the two states.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else if (isBlocked) {
            Icon(
                painter = painterResource(R.drawable.blocked),
                contentDescription = "blocked",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
            )
        }
    }
}

@Composable
fun ContactTagRow(
    modifier: Modifier = Modifier,
    givenName: String?,
    familyName: String?,
    avatar: String?,
    tagName: String,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(
            firstName = givenName ?: "",
            lastName = familyName ?: "",
            imageUrl = avatar,
            size = 36f,
        )
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.space_medium)),
            text = "${givenName ?: ""} ${familyName ?: ""}",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
        )
        // The Int overload of RoundedCornerShape takes a percent, so 50 rounds each corner by half
        // the chip's short side and gives a pill.
        TagChip(tag = tagName, shape = RoundedCornerShape(50), contentPadding = 5f)
    }
}

/** One contact of a list (avatar and name): the contact row under the name the lists call. */
@Composable
fun ContactComponents(contact: Contact, modifier: Modifier = Modifier) {
    // This only forwards to ContactRow, so any change there shows up in both ContactComponents and
    // ContactItem.
    ContactRow(modifier = modifier, contact = contact)
}

/** One contact of a list (avatar and name), modifier first: the contact row. */
@Composable
fun ContactItem(modifier: Modifier = Modifier, contact: Contact) {
    ContactRow(modifier = modifier, contact = contact)
}
