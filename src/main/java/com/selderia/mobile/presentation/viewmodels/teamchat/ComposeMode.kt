/*
 * The footer is in exactly one of these modes at a time.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

/** Input mode of the team chat footer: typing, recording a voice memo, or editing a recorded one. */
enum class ComposeMode {
    TEXT,
    VOICE,
    EDIT_VOICE
}
