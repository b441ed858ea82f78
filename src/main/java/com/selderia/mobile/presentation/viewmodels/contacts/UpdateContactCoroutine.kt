/*
 * Saves an edited contact in two steps. The avatar image is uploaded first, and only if that
 * succeeds are the name, gender, email, address, birthday and channels sent. Any failure clears
 * the loading flag and emits the error body. Full success clears it and sends
 * ContactsImportState.ImportDone on the event channel.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import android.net.Uri
import com.selderia.mobile.data.network.Result
import contact.dto.ChannelInfo

private suspend fun updateContactCoroutine(
    model: AddContactViewModel,
    id: String,
    imageUri: Uri
) {

    when (val addImageResult = model.contactsRepository.updateContactAvatar(id, imageUri)) {
        is Result.Success -> {
            // Each channel is sent with its displayText, so phone rows carry the dial code plus
            // number rather than value.
            val result = model.contactsRepository.updateContact(
                contactId = id,
                firstName = model.firstNameState.value,
                lastName = model.familyNameState.value,
                gender = model.genderState.value,
                email = model.emailState.value,
                location = model.addressState.value,
                birthday = model.birthdayState.value,
                channelInfo = model.channelsListState.map { channel ->
                    ChannelInfo(
                        channel.channelName,
                        channel.type.value,
                        channel.displayText
                    )
                }
                    .toList()
            )

            when (result) {
                is Result.Success -> {
                    model.isLoadingState.value = false
                    model.eventChannel.send(ContactsImportState.ImportDone);
                }
                is Result.Failure -> {
                    model.isLoadingState.value = false
                    model.emitResponseError(result.errorBody)
                }
            }
        }
        is Result.Failure -> {
            model.isLoadingState.value = false
            model.emitResponseError(addImageResult.errorBody)
        }
    }
}
