/*
 * Adapts the create/edit-room screen and its thread navigation to existing view-model members and
 * composables, and keeps no state. Most entries rename parameters or map a property. Both user
 * types get avatarUrl and position, and the team-chat entry also gets email, so member rows can be
 * fed from either; position and email are null where the type has none. MemberRow splits the full
 * name at the first space: "Ann Lee Smith" gives given name "Ann" and last name "Lee Smith", and a
 * one-word name gets an empty last name.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.navigation.NavOptionsBuilder

/** Opening the new room's thread: one copy of the thread on top. */
internal object ThreadNavOptions : (NavOptionsBuilder) -> Unit {
    /**
     * This is passed as the navigate call's builder, and as an object the same instance serves
     * every navigation.
     */
    override fun invoke(p0: NavOptionsBuilder) {
        // If the thread route is already on top of the back stack it is reused instead of a second
        // copy being pushed.
        p0.launchSingleTop = true
    }
}

// --- Names the create/edit-room screen calls, joined to what exists. ---

/** Choosing "take picture" in the avatar sheet: the image picker's camera. */
typealias ImageChooserLauncher = OpenCameraAction

/** The room's avatar URL. */
val com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel.imageUrl
    get() = roomAvatar

/**
 * Each edit of the name field goes straight to setRoomName.
 */
fun com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel.roomNameChanged(value: String) =
    setRoomName(value)

/** The avatar sheet: [data]'s actions; [action] closes the sheet. */
@androidx.compose.runtime.Composable
fun BottomSheetContent(
    data: com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetData,
    action: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetContent(
    bottomSheetData = data,
    onDismiss = action,
)

/** The room's avatar: [bitmap] when one was just picked, else [url], else the initials. */
@androidx.compose.runtime.Composable
fun AvatarImage(
    modifier: androidx.compose.ui.Modifier,
    firstName: String,
    lastName: String,
    bitmap: android.graphics.Bitmap?,
    url: String?,
    size: Int,
    border: Boolean,
) = com.selderia.mobile.presentation.ui.composables.Avatar(
    modifier = modifier,
    firstName = firstName,
    lastName = lastName,
    image = bitmap,
    imageUrl = url,
    size = size.toFloat(),
    border = border,
)

/** A member row's avatar (initials or picture) at [avatarBaseSize] dp. */
@androidx.compose.runtime.Composable
fun Avatar(givenName: String, lastName: String, avatar: String?, avatarBaseSize: Float) =
    com.selderia.mobile.presentation.ui.composables.Avatar(
        firstName = givenName,
        lastName = lastName,
        imageUrl = avatar,
        size = avatarBaseSize,
    )

/** The team-chat user entry carries a picture URL only, as `avatar`. */
val app.ixletia.IxleTiaUserDto.avatarUrl: String? get() = avatar

/** The team-chat user entry carries no job position. */
val app.ixletia.IxleTiaUserDto.position: String? get() = null

/** The team-chat user entry carries no e-mail address. */
val app.ixletia.IxleTiaUserDto.email: String? get() = null

/**
 * Same mapping as IxleTiaUserDto.avatarUrl, so either user type can give MemberRow its avatarUrl.
 */
val app.model2.User.avatarUrl: String? get() = avatar

/** The signed-in user's profile carries no job position. */
val app.model2.User.position: String? get() = null

/**
 * One member row of the room form: avatar and name, with [trailingContent] at the end; the
 * current user's row ([checked]) is dimmed. Position and e-mail are not shown in the row.
 */
@Suppress("UNUSED_PARAMETER")
@androidx.compose.runtime.Composable
fun MemberRow(
    checked: Boolean,
    onClick: () -> Unit,
    name: String,
    position: String?,
    email: String?,
    avatarUrl: String?,
    trailingContent: @androidx.compose.runtime.Composable () -> Unit,
) = MemberRow(
    isCurrentUser = checked,
    onClick = onClick,
    fullName = name,
    givenName = name.substringBefore(' '),
    lastName = name.substringAfter(' ', ""),
    avatar = avatarUrl,
    trailingAction = trailingContent,
)
