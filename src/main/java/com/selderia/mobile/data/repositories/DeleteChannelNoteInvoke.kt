/*
 * Deletes a note from an unclassified channel through NotesApi.
 */
package com.selderia.mobile.data.repositories

import api.NotesApi

suspend fun deleteChannelNoteInvoke(notesApi: NotesApi, channelId: String, noteId: Int) =
    notesApi.deleteUnclassifiedChannelNote(channelId, noteId)
