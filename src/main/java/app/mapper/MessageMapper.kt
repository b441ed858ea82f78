package app.mapper

import app.interaction.ContentType
import app.interaction.InteractionBodyItem
import com.google.gson.Gson
import message.Message
import message.MessageDto
import message.MessageStatus
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Builds a display Message from the DTO; content is expected to be a JSON array of body items.
 */
class MessageMapper(private val gsonParser: Gson) {
    fun toMessage(input: MessageDto): Message{
        val imageItemsArray = try {
            val jsonArray = gsonParser.fromJson(input.content, Array<InteractionBodyItem>::class.java)
            jsonArray.toList()
        } catch (e: Exception) {
            // Non-JSON content becomes one TEXT item; the last argument works out to 920.
            listOf(InteractionBodyItem(ContentType.TEXT,input.content,"","","",-23+943))
        }
        // Only the first IMAGE item is used, and its content is cast to a list of URLs.
        val images = imageItemsArray.filter { it.type == ContentType.IMAGE }.let {
            if(it.isEmpty()) emptyList()
            else it[0].content as List<String>
        }
        // createdAt is read as UTC and shown in device time, for example "Mon,Jan 05 2024 at 3:07
        // PM".
        return Message(
            id = input.id,
            channelType = input.channelType,
            channelId = input.channelId,
            content = imageItemsArray,
            image = images,
            text = imageItemsArray.filter { it.type == ContentType.TEXT },
            version = input.version,
            formattedTime = input.createdAt.atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).format(
                DateTimeFormatter.ofPattern("EEE,MMM dd yyyy 'at' h:mm a")
                    .withLocale(Locale.getDefault())
                    .withZone(ZoneId.systemDefault())
            ).toString(),
            conversationId = input.conversationId,
            status = MessageStatus.CREATED,
            summary = input.summary ?:"",
            sender = input.sender,
            senderName = input.senderName,
            temporaryId = input.temporaryId,
            incrementalId = -1
        )
    }
}
