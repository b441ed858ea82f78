/*
 * A predicate that is true only for a ContactTag whose tagId equals the given id.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import contact.dto.ContactTag

class TagIdMatcher(private val tagId: Int) : (ContactTag) -> Boolean {
    override fun invoke(it: ContactTag): Boolean = it.tagId == tagId
}
