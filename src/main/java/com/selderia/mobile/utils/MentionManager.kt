/*
 * Keeps the state behind a text field with @-mentions: the field value, the mention spans inside
 * it, the mention being typed and the filtered user list for the picker. Each edit goes through
 * onInlineTextChanged, which shifts stored spans, opens a pending mention when '@' is typed, and
 * filters users by the text after it. selectUser replaces that typed query with the chosen name
 * and records its span, and toApiTaggedText swaps each span for an id tag. setListOfUsers must run
 * before anything can match, and setContents rebuilds all state from content items.
 */
package com.selderia.mobile.utils

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ixletia.IxleTiaContentItem
import app.ixletia.IxleTiaItemType
import app.ixletia.IxleTiaUserDto
import app.ixletia.IxleTiaUserMention

class MentionManager {

    /**
     * Position of the '@' that opened the pending mention, or null when none is being typed;
     * selectUser, a typed space and deleting a trailing '@' reset it.
     */
    private var startIndex : Int? = null

    /**
     * Each span starts at its '@' and ends at start + userName.length + 1, covering the '@' and
     * the name but not the space inserted after it.
     */
    private val _mentions = mutableListOf<IxleTiaUserMention>()
    /**
     * Exposes the backing list itself, so writes made through it in toApiTaggedText change the
     * stored spans.
     */
    val mentions: MutableList<IxleTiaUserMention> get() = _mentions

    private val _showListOfUsers = mutableStateOf(false)
    val showListOfUsers: MutableState<Boolean>
        get() = _showListOfUsers

    /**
     * Full user list, used to reset the picker after a selection or when the query is empty.
     */
    private val _allUsersList = mutableListOf<IxleTiaUserDto>()

    private val _matchedUsersList = mutableStateOf<List<IxleTiaUserDto>>(listOf())
    val matchedUsersList: MutableState<List<IxleTiaUserDto>>
        get() = _matchedUsersList

    /**
     * Current field value; onInlineTextChanged reads it as the old text before overwriting it.
     */
    private val _ixleTiaTextState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
    val ixleTiaTextState: MutableState<TextFieldValue> get() = _ixleTiaTextState

    fun toApiTaggedText(): String {
        var finalText = _ixleTiaTextState.value.text
        Log.d("MentionSystem", "replaceMentionNamesWithApiTags: $mentions")
        mentions.forEachIndexed { index, mention ->
            val tag = "<@mention_${mention.userId}>"
            // The end is clamped to the text length so replaceRange never runs past the end.
            finalText = finalText.replaceRange(
                mention.startIndex,
                if (mention.endIndex <= finalText.length) mention.endIndex
                else finalText.length,
                tag
            )
            Log.d("MentionSystem", "replaceMentionNamesWithApiTags: After replacement $finalText")
            // Every span starting after the replaced one is moved by the length change; because a
            // list set does not change its structure, the outer loop keeps going and later reaches
            // the already shifted spans.
            mentions.forEachIndexed { index2, laterMention ->
                // Offsetting
                if (index != index2 && laterMention.startIndex > mention.startIndex) {
                    Log.d("MentionSystem", "replaceMentionNamesWithApiTags: Adding start index to later mention $laterMention")
                    // The shift is tag.length minus the span length userName.length + 1; for the
                    // name Abc and a 13-character tag, later spans move right by 9.
                    val newStart = laterMention.startIndex - mention.userName.length + tag.length - 1
                    val newEnd = laterMention.endIndex - mention.userName.length + tag.length - 1
                    Log.d("MentionSystem", "replaceMentionNamesWithApiTags: new start for later mention $newStart  end $newEnd")
                    mentions[index2] = IxleTiaUserMention(laterMention.userId, laterMention.userName, newStart, newEnd)
                    Log.d("MentionSystem", "replaceMentionNamesWithApiTags: new Mention list after update $mentions")


                }
            }
        }
        Log.d("MentionSystem", "replaceMentionNamesWithApiTags: new text $finalText")
        return finalText
    }

    /**
     * Resets the field, the spans and the pending mention, and hides the picker; both user lists
     * are kept.
     */
    fun clear() {
        _ixleTiaTextState.value = TextFieldValue()
        _mentions.clear()
        startIndex = null
        _showListOfUsers.value = false
    }

    /**
     * Acts only while a mention is pending: the typed query from '@' to the cursor is replaced by
     * '@', the name with spaces turned into underscores, and a trailing space.
     */
    fun selectUser(userName: String, userId: String) {
        if (startIndex != null) {
            val start = (startIndex)!!
            Log.d("MentionSystem", "selectUser: $startIndex $userName")
            _mentions.add(
                IxleTiaUserMention(
                    userId,
                    userName,
                    start,
                    start + userName.length + 1
                )
            )
            Log.d("MentionSystem", "selectUser: $_mentions")
            val newText = "@${userName.replace(' ', '_')} "
            val oldText = _ixleTiaTextState.value.text
            val currentRawText = oldText.replaceRange(
                start,
                _ixleTiaTextState.value.selection.start,
                newText
            )
            // This is the length change of the replaced range. With '@' at 4, the cursor at 7 and
            // the name "Al Bo", "@Al_Bo " is 7 long, so spans starting at 7 or later move by 7 - 3
            // = 4 and the cursor lands at 11.
            val startEndModification = newText.length - (_ixleTiaTextState.value.selection.start - start)
            // The new span starts before the cursor, so this shift leaves it where it is.
            updateMentionsPosition(_ixleTiaTextState.value.selection.start, startEndModification)
            val cursorPosition = start + newText.length


            _ixleTiaTextState.value = TextFieldValue(
                currentRawText,
                TextRange(cursorPosition)
            )
            this.startIndex = null
        }
        // Runs even when no mention is pending, so after any call the picker is hidden and
        // unfiltered.
        _matchedUsersList.value = _allUsersList
        _showListOfUsers.value = false
        Log.d("MentionSystem", "selectUser: $_mentions")

    }

    /**
     * Replaces the full user list and shows every user as a match.
     */
    fun setListOfUsers(users: List<IxleTiaUserDto>) {
        Log.d("MentionSystem", "setListOfUsers: $users")
        _allUsersList.clear()
        _allUsersList.addAll(users)
        _matchedUsersList.value = users
    }

    fun setContents(contents: List<IxleTiaContentItem>) {
        clear()
        val builder = StringBuilder()
        for (content in contents) {
            when (content.type) {
                IxleTiaItemType.TEXT -> {
                    builder.append(content.text)
                }
                IxleTiaItemType.USER -> {
                    // The span is recorded before the name is appended, so its start is the '@'
                    // before the name.
                    val startIndex = builder.length
                    val userName = content.userName
                    val userId = content.userId
                    // A USER item missing its id or its name adds neither text nor a span.
                    if (userId != null && userName != null) {
                        mentions.add(
                            IxleTiaUserMention(
                                userId = userId,
                                userName = userName,
                                startIndex = startIndex,
                                endIndex = startIndex + userName.length + 1
                            )
                        )
                        builder.append("@${userName.replace(' ', '_')} ")
                    }
                }
                else -> {}
            }
        }
        // The cursor goes to the end of the rebuilt text.
        _ixleTiaTextState.value = TextFieldValue(builder.toString(), TextRange(builder.length))
    }


    // modification > 0 means the length of mention parts increased
    // modification < 0 means the length of mention parts decreased
    fun updateMentionsPosition(start: Int, modification: Int) {
        // Moves the start and end of every span whose start is at or after start by modification;
        // spans that begin earlier, including one that contains start, stay put.
        Log.d("MentionSystem", "updateMentionsPosition: start $start offset $modification")
        // A zero change or a negative position shifts nothing.
        if (modification == 0 || start < 0) return

        mentions.forEachIndexed { index, mention ->
            if (start <= mention.startIndex) {
                Log.d("MentionSystem", "updateMentionsPosition: updating position for $mention")
                _mentions[index] =
                    IxleTiaUserMention(
                        userId = mention.userId,
                        userName = mention.userName,
                        startIndex = mention.startIndex + modification,
                        endIndex = mention.endIndex + modification,
                    )
                Log.d("MentionSystem", "updateMentionsPosition: finished for ${_mentions[index]}")
            }
        }
    }


    /**
     * Called for every field edit with the new value and cursor; the shift applied is always
     * exactly one character, chosen only by whether the text got longer or shorter.
     */
    fun onInlineTextChanged(newTextFieldValue: TextFieldValue, cursor: Int) {
        val oldText = _ixleTiaTextState.value.text
        val newText = newTextFieldValue.text
        // In case of item insertion in text, All mention after the insert position need to be updated
        updateMentionsPosition(
            // calculate the centre start position
            start = when {
                // Typing at index 5 leaves the cursor at 6, so start is 5 and spans from 5 on move
                // right by one; deleting the character at 5 leaves the cursor at 5, start is 6,
                // and spans from 6 on move left.
                oldText.length < newText.length -> cursor - 1
                oldText.length > newText.length -> cursor + 1
                else -> cursor
            },

            modification = when {
                oldText.length < newText.length -> 1
                oldText.length > newText.length -> -1
                else -> 0
            },
        )




        Log.d("MentionSystem", "updatedTextValue: old text $oldText new value $newText cursor $cursor ")



        // Filtering uses the pending position from before this edit; a '@' typed now only takes
        // effect from the next edit.
        if (startIndex != null) {
            if (startIndex!! < cursor) {
                val start = startIndex!! + 1
                val end = cursor
                Log.d("MentionSystem", "updatedTextValue: refresh users list start=$start $end")
                // The query is the text between the '@' and the cursor, compared in lowercase.
                val query = newText.substring(start, end).lowercase()
                if (query.isEmpty()) {
                    _matchedUsersList.value = _allUsersList
                } else {
                    // A user matches when the lowercased, trimmed full name starts with the query,
                    // so "an" matches a full name beginning with "An".
                    _matchedUsersList.value = _allUsersList.filter {
                        it.fullName.lowercase().trim().startsWith(query)
                    }
                }

            }
        }


        // Case: character inserted
        if (oldText.length < newText.length) {
            // The inserted character is taken to be the one just before the cursor.
            val insertedChar = newText[cursor - 1]
            // '@' opens a mention only at the start of the text or after a space, so the '@' in
            // "a@b" does not.
            if (insertedChar == '@') {
                // Case: new mention @ added
                if (cursor <= 1 || newText[cursor - 2] == ' ') {
                    startIndex = cursor - 1
                    _showListOfUsers.value = true
                    _matchedUsersList.value = _allUsersList
                }
            } else if (insertedChar == ' ') {
                // A space ends the pending mention, so a query cannot span two words.
                startIndex = null
                _showListOfUsers.value = false
            }
        }
        // Case: character removed
        else if (oldText.length > newText.length) {
            // When the old text ended in '@' and the new one does not, the pending mention is
            // cancelled; any other deletion goes to span removal.
            if (!(oldText.lastOrNull() == '@' && newText.lastOrNull() != '@')) {
                // Spans strictly containing the cursor are removed while their text stays in the
                // field; for a span 3..7, cursor 5 removes it and cursor 3 or 7 keeps it. They are
                // collected first because removing inside forEach would throw
                // ConcurrentModificationException.
                val mentionsListToDelete = mutableListOf<IxleTiaUserMention>()
                mentions.forEach {
                    // this mention is being edited if start..< end
                    if (cursor > it.startIndex && cursor < it.endIndex) {
                        mentionsListToDelete.add(it)
                    }
                }
                _mentions.removeAll(mentionsListToDelete)
            } else {
                startIndex = null
                _showListOfUsers.value = false
            }
        }
        Log.d("MentionSystem", "updatedTextValue: New mention list $_mentions")
        // Stored last, so every check above compares against the value from before this edit.
        _ixleTiaTextState.value = newTextFieldValue
    }

}
