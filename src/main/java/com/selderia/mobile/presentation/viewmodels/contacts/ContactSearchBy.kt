/*
 * Selects whether the contact search matches contact names or tag names.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

/** What the contacts search field matches: contact names or tag names. */
enum class ContactSearchBy {
    CONTACT_NAME,
    CONTACT_TAGS
}
