/*
 * Adapts repository calls and schedule use cases to the argument orders and names the conversation
 * view models use. The contacts flow reads all phone channels once, groups their numbers by
 * contact id, and pairs that map with every contacts list the repository emits. Schedule choices
 * and ScheduleMessageEnum values convert both ways: dateTime maps a choice to its enum and
 * ScheduleMessage maps an enum back. The invoke overloads pass (from, to, text) to each use case
 * with a trailing null. The kotlin.collections.map alias lets the nullable-list map here call the
 * standard map without calling itself.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.chat.model.ContactsEntity
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.data.repositories.MessageRepository
import com.selderia.mobile.presentation.viewmodels.UiResult
import contact.dto.BlockedStatus
import contact.dto.Contact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.collections.map as mapEach

/** Sends one text from the sender number to several numbers (bulk SMS). */
internal suspend fun MessageRepository.sendGenericMessage(fromNumber: String, message: String, phoneNumbers: List<String>) =
    sendGenericMessage(fromNumber, phoneNumbers, message)

/** A stored contact with the values of its phone channels. */
internal class ContactWithChannels(private val entity: ContactsEntity, val channels: List<String>) {
    // Copies the stored fields in Contact's positional order. The channels become its phone list,
    // and the entity's isBlocked flag picks BLOCKED or UNBLOCKED.
    fun toContact(): Contact = Contact(
        entity.id,
        entity.givenName,
        entity.familyName,
        entity.avatar,
        entity.email,
        entity.gender,
        entity.birthday,
        entity.address,
        channels,
        if (entity.isBlocked) BlockedStatus.BLOCKED else BlockedStatus.UNBLOCKED,
    )
}

/**
 * The contacts with their phone channels, for picking recipients: each loaded contacts list
 * (stored, then refreshed) as a success, a failed refresh as a failure.
 */
internal fun ContactsRepository.getContactsAndChannels(): Flow<UiResult<List<ContactWithChannels>>> = flow {
    // Read once before collecting, so every contacts list emitted later is joined with this same
    // channel snapshot; channels added meanwhile are not joined in.
    val phoneChannels = getAllPhoneChannelsContacts()
    // A failed channel read gives an empty map, so contacts still load, each with no channels.
    // Example: rows (c1, n1), (c1, n2) and (c2, n3) group to c1 → [n1, n2] and c2 → [n3], keeping
    // row order.
    val numbersByContact = (phoneChannels as? Result.Success)?.value.orEmpty()
        .groupBy({ it.contactId }, { it.phoneNumber })
    // Loading responses emit nothing. An error counts as a network error only when its throwable
    // is an IOException, and a null message becomes an empty text. A contact absent from the
    // channel map gets an empty list, and a null contacts list emits an empty success.
    getContacts().collect { response ->
        when (response) {
            is NetworkResponse.ResourceSuccess -> emit(
                UiResult.Success(response.data.orEmpty().mapEach { ContactWithChannels(it, numbersByContact[it.id].orEmpty()) })
            )
            is NetworkResponse.ResourceError -> emit(
                UiResult.Failure(isNetworkError = response.throwable is java.io.IOException, errorMessage = response.throwable.message ?: "")
            )
            is NetworkResponse.ResourceLoading -> Unit
        }
    }
}

/** Maps a loaded list that may be absent (an absent list maps to an empty one). */
internal inline fun <T, R> List<T>?.map(transform: (T) -> R): List<R> = this?.mapEach(transform) ?: emptyList()

/**
 * When a schedule choice sends: the first sheet option (Immediate) is tomorrow morning, the second
 * (NoSchedule) next Monday, a picked date and time is custom (as ConversationViewModel reads them).
 */
internal val schedule.ScheduleMessage.dateTime: schedule.ScheduleMessageEnum
    get() = when (this) {
        is schedule.ScheduleMessage.ScheduleMessageCustomTime -> schedule.ScheduleMessageEnum.CUSTOM
        is schedule.ScheduleMessage.NoSchedule -> schedule.ScheduleMessageEnum.MONDAY
        else -> schedule.ScheduleMessageEnum.TOMORROW
    }

/** The picked date and time of a custom choice; now, in the device zone, for the others. */
internal val schedule.ScheduleMessage.customTime: schedule.ScheduleMessage.ScheduleMessageCustomTime
    get() = this as? schedule.ScheduleMessage.ScheduleMessageCustomTime
        ?: schedule.ScheduleMessage.CustomDateTime(java.time.LocalDate.now(), java.time.LocalTime.now())

/**
 * Each of these reads builds customTime again. For a non-custom choice that is a fresh now, so
 * separate reads of date and time are taken at separate moments.
 */
internal val schedule.ScheduleMessage.timezoneId: String get() = customTime.timezone
internal val schedule.ScheduleMessage.date: java.time.LocalDate get() = customTime.date
internal val schedule.ScheduleMessage.time: java.time.LocalTime get() = customTime.time

/** A custom send time in the given zone, with the display texts the schedule sheet shows. */
internal fun schedule.ScheduleMessage.Companion.ScheduleMessageCustomTime(
    timeZoneId: String,
    date: java.time.LocalDate,
    time: java.time.LocalTime,
): schedule.ScheduleMessage.ScheduleMessageCustomTime =
    schedule.ScheduleMessage.CustomDateTime(date, time).copy(timezone = timeZoneId)

/** The schedule choice for a send time (the zone only matters to a custom one). */
internal fun ScheduleMessage(timeZoneId: String, dateTime: schedule.ScheduleMessageEnum): schedule.ScheduleMessage =
    when (dateTime) {
        // TOMORROW and MONDAY map back to the same choices that dateTime maps from, so those two
        // survive a round trip.
        schedule.ScheduleMessageEnum.TOMORROW -> schedule.ScheduleMessage.Immediate
        schedule.ScheduleMessageEnum.MONDAY -> schedule.ScheduleMessage.NoSchedule
        // A CUSTOM value keeps only the zone; its date and time are now, not a picked time.
        // Converting a custom choice to its enum and back therefore loses the picked date and
        // time.
        schedule.ScheduleMessageEnum.CUSTOM -> schedule.ScheduleMessage.CustomDateTime(java.time.LocalDate.now(), java.time.LocalTime.now()).copy(timezone = timeZoneId)
    }

// The schedule use cases take (from, to, message) in that order, as ConversationViewModel calls
// them (their parameter names channelId, text, threadId read otherwise).

/** Schedules [text] from [fromNumber] to [toNumber] for tomorrow at 9:00. */
internal suspend operator fun com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageTomorrowUseCase.invoke(
    scheduleMessage: schedule.ScheduleMessage, text: String, fromNumber: String, toNumber: String,
) = invoke(fromNumber, toNumber, text, null)

/** Schedules [text] from [fromNumber] to [toNumber] for next Monday. */
internal suspend operator fun com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageMondayUseCase.invoke(
    scheduleMessage: schedule.ScheduleMessage, text: String, fromNumber: String, toNumber: String,
) = invoke(fromNumber, toNumber, text, null)

/** Schedules [text] from [fromNumber] to [toNumber] at the picked date and time. */
internal suspend operator fun com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageCustomTimeUseCase.invoke(
    customTime: schedule.ScheduleMessage.ScheduleMessageCustomTime, text: String, fromNumber: String, toNumber: String,
) = invoke(fromNumber, toNumber, text, customTime.timezone, customTime.time, customTime.date, null)

/** Whether the number is a blocked channel, as a flow of results. */
internal fun com.selderia.mobile.domain.usecases.blocknumbers.IsBlockedChannelUseCase.execute(channelValue: String) = invoke(channelValue)
