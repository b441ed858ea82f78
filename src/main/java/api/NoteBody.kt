/*
 * Single-field JSON body carrying a note's text, used to create and update notes.
 */
package api

data class NoteBody(
    val content: String,
)
