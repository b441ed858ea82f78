/*
 * Copies every edited description string into tagDescription, overwriting the earlier value.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.runtime.MutableState

class TagDescriptionChange(
    private val tagDescription: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        tagDescription.value = it
    }
}
