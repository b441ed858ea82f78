/*
 * Builds a bulk contact import request from device contacts and sends it through
 * contactsRepository.contactsApi.importContacts. A country code is taken from the telephony
 * network, or from the first configured locale when that is blank. Each phone number is parsed
 * against that region and formatted as E.164. Numbers that fail to parse are dropped, and contacts
 * left with no numbers are omitted from the request.
 */
package com.selderia.mobile.data.repositories

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import api.BulkImportContactBody
import com.google.i18n.phonenumbers.PhoneNumberUtil
import contact.dto.ChannelInfo
import contact.dto.DeviceContact
import app.interaction.ApiResponse
import java.util.Locale

class BulkUploadContactsAction(
    private val contactsRepository: ContactsRepository,
    private val contacts: List<DeviceContact>
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        // networkCountryIso gives a two-letter code such as "us" and can be blank, so the locale's
        // country is used in that case.
        val localCode =
            (contactsRepository.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso.ifBlank {
                contactsRepository.context.resources.configuration.locales[0].country
            }
        Log.d("ContactsRepository", "Local: $localCode")
        val body = contacts.map { contact ->
            val channels = contact.phones.map { phone ->
                try {
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    // The region only matters for numbers without a leading plus, so "(650)
                    // 253-0000" with region "US" becomes "+16502530000". Any parse exception
                    // yields "", which the filter below removes.
                    phoneUtil.parse(
                        phone,
                        localCode.uppercase(Locale.getDefault())
                    ).let {
                        PhoneNumberUtil.getInstance().format(
                            it,
                            PhoneNumberUtil.PhoneNumberFormat.E164
                        )
                    }
                } catch (e: Exception) {
                    ""
                }
            }.filter { it.isNotBlank() }
                .map { ChannelInfo.PhoneChannel(phoneNumber = it) }
            // Contacts whose channels list ends up empty are dropped. If every contact is dropped,
            // an empty list is still sent.
            BulkImportContactBody(
                firstName = contact.firstName,
                lastName = contact.lastName,
                channels = channels
            )
        }.filter { it.channels.isNotEmpty() }
        Log.d("ContactsRepository", body.toString())
        return contactsRepository.contactsApi.importContacts(body)
    }
}
