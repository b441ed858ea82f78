package app.mapper

import app.interaction.ContentType
import app.interaction.InteractionBodyItem
import com.google.gson.Gson
import app.schedule.MessageStatus
import app.schedule.ScheduleMessage
import app.schedule.ScheduledMessageDto
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Builds a displayed scheduled message from the DTO; its content is expected to be a JSON array of
 * body items.
 */
class MessageMapper(private val gsonParser: Gson) {
    fun toMessage(input: ScheduledMessageDto): ScheduleMessage{
        val imageItemsArray = try {
            val jsonArray = gsonParser.fromJson(input.messageData, Array<InteractionBodyItem>::class.java)
            jsonArray.toList()
        } catch (e: Exception) {
            // Non-JSON content becomes one TEXT item.
            listOf(InteractionBodyItem(type = ContentType.TEXT, content = input.messageData, title = "", firstName = "", lastName = ""))
        }
        // Only the first IMAGE item is used, and its content is cast to a list of URLs.
        val images = imageItemsArray.filter { it.type == ContentType.IMAGE }.let {
            if(it.isEmpty()) emptyList()
            else it[0].content as List<String>
        }
        // sendAt is read as UTC and shown in device time, for example "Mon,Jan 05 2024 at 3:07
        // PM".
        return ScheduleMessage(
            taskId = input.taskId,
            channelType = input.channelType,
            channelValue = input.channelValue,
            messageData = imageItemsArray,
            imageData = images,
            textData = imageItemsArray.filter { it.type == ContentType.TEXT },
            messageId = input.messageId,
            sendAt = input.sendAt.atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).format(
                DateTimeFormatter.ofPattern("EEE,MMM dd yyyy 'at' h:mm a")
                    .withLocale(Locale.getDefault())
                    .withZone(ZoneId.systemDefault())
            ).toString(),
            sendTo = input.sendTo,
            tenantId = input.tenantId,
            userId = input.userId,
            userTimezone = input.userTimezone ?: "",
            status = MessageStatus.CREATED,
            temporaryId = -1,
            userData = input.userData
        )
    }
}
