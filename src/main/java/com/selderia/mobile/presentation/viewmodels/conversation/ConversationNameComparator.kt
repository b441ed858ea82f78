/*
 * Orders SelectableContact items by contact name, lowercased with the default locale; a missing
 * name is compared as "#".
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import java.util.Locale

internal class ConversationNameComparator<T> : Comparator<Any> {
    override fun compare(first: Any?, second: Any?): Int {
        // Any item that is not a SelectableContact makes this cast throw.
        val firstName = (first as SelectableContact).contact.name?.lowercase(Locale.getDefault()) ?: "#"
        val secondName = (second as SelectableContact).contact.name?.lowercase(Locale.getDefault()) ?: "#"
        return n6.b_2.g(firstName, secondName)
    }
}
