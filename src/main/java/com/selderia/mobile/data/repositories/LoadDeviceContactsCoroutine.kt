/*
 * Builds a list of device contacts from two content provider queries that share the caller's
 * contacts map. The first pass creates one entry per contact id and collects its phone numbers.
 * The second pass fills in names for ids that are already in the map. The map is changed in place,
 * so entries it held before the call are kept and extended, and the returned list holds every
 * value in the map.
 */
package com.selderia.mobile.data.repositories

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import contact.dto.DeviceContact

 fun loadDeviceContactsCoroutine(
    contentResolver: ContentResolver,
    phoneUri: Uri,
    projectionNumbers: Array<String>,
    contacts: MutableMap<String, DeviceContact>,
    contactUri: Uri,
    projectionDetails: Array<String>
): List<DeviceContact> {
    // get contact numbers
    contentResolver.query(phoneUri, projectionNumbers, null, null, null)?.let { cursor ->
        if (cursor.count > 0) {
            // A contact id that appears on several phone rows gets a single entry holding all its
            // numbers; for example, two rows for id 7 give phones [a, b].
            while (cursor.moveToNext()) {
                val contactId: String =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID))
                val phoneNumber: String =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // Appending depends on the phones list being a MutableList; entries created in the
                // else branch use mutableListOf.
                if (contacts.containsKey(contactId)) {
                    (contacts[contactId]?.phones as MutableList<String>?)?.add(phoneNumber)
                } else { //contact does not exist yet, let's add them to list
                    contacts[contactId] = DeviceContact(
                        id = contactId,
                        phones = mutableListOf(phoneNumber)
                    )
                }
            }
        }
        cursor.close()
    }

    // get contact names
    contentResolver.query(
        contactUri,
        projectionDetails,
        ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "'",
        null,
        null
    )?.let { cursor ->

        while (cursor.moveToNext()) {
            val contactId: String =
                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID))
            val firstName =
                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME))
            val lastname =
                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME))
            // Contacts with no phone row are never in the map, so their name rows are skipped. The
            // first name falls back to the family name: a null given name with family name "Lee"
            // gives firstName "Lee" and lastName "".
            if (contacts.containsKey(contactId)) {
                contacts[contactId]?.firstName = firstName ?: lastname ?: ""
            }
            if (contacts.containsKey(contactId)) {
                // the last name is only kept when both name parts are present
                contacts[contactId]?.lastName = if (firstName != null && lastname != null) lastname else ""
            }
        }
        cursor.close()
    }

    return contacts.values.toList()
}
