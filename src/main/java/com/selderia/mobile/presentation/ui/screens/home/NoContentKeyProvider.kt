/*
 * Returns null for every contact, so all rows share one content type.
 */
package com.selderia.mobile.presentation.ui.screens.home

import contact.dto.Contact

object NoContentKeyProvider : (Contact) -> Any? {
    override fun invoke(p1: Contact): Any? = null
}
