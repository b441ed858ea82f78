package app.mapper

import android.util.Log
import app.ixletia.IxleTiaContentItem
import app.ixletia.IxleTiaItemType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.contact.Contact
import app.contact.ContactNote
import java.lang.reflect.Type

/**
 * Turns a stored note into a ContactNote whose content is parsed from a JSON list of inline items.
 */
class ContactNoteMapper{
    fun toContactNote(input: Contact): ContactNote{
        // Content that is not a valid JSON list is kept whole as a single TEXT item, so plain-text
        // notes still display.
        val list: List<IxleTiaContentItem> = try {
            Gson().fromJson(input.content, type)
        } catch (e: Exception) {
            Log.e("ContactNoteMapper", "toContactNote: ",e )
            listOf(IxleTiaContentItem(IxleTiaItemType.TEXT,input.content))
        }
        return ContactNote(
            id = input.id,
            createdAt = input.createdAt,
            content = list,
            contactId = input.contactId,
            position = input.position,
            updatedAt = input.updatedAt,
            title = input.title,
            userId = input.userId
        )
    }
    /**
     * A TypeToken is needed because a plain List class would lose the element type, and Gson would
     * then not build IxleTiaContentItem objects.
     */
    private val type: Type = object : TypeToken<List<IxleTiaContentItem>>() {}.type
}
