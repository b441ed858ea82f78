/*
 * Default tag filter that ignores both the query and tags, doing nothing.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import contact.dto.ContactTag

object EmptyFilterAction : (String, List<ContactTag>) -> Unit {
    override fun invoke(p1: String, p2: List<ContactTag>) {

    }
}
