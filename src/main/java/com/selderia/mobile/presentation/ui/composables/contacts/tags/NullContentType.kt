package com.selderia.mobile.presentation.ui.composables.contacts.tags

// Every tag item shares the same (null) content type.
object NullContentType : (Any?) -> Any? {
    /**
     * Same value for every index, so all items count as one type.
     */
    override fun invoke(item: Any?): Any? = null
}
