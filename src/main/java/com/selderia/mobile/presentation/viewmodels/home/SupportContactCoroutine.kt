/*
 * Rebuilds supportContacts from the current user's yobiSupportContactId. The list is cleared
 * first. Then, if the id is present, the contact details are fetched and the domain form of the
 * contact is added. When the id is null or the fetch fails, the list stays empty.
 */
package com.selderia.mobile.presentation.viewmodels.home

import android.util.Log
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.first

class SupportContactCoroutine(private val model: HomeViewModel) {
    suspend fun run() {
        model.supportContacts.clear()
        Log.d("Acme_Support_    ID", model.userState.first()?.yobiSupportContactId.toString())
        if (model.userState.first()?.yobiSupportContactId == null) {
            Log.d("Acme_Support_ID: ", "Does not exist on this user")
        } else {
            when (val contact = model.contactsRepository.getContactDetails(
                model.userState.first()?.yobiSupportContactId ?: "-1"
            )
            ) {
                is Result.Failure -> {}
                is Result.Success -> {
                    model.supportContacts.add(contact.value.toDomain())
                }
            }
        }
    }
}
