package com.selderia.mobile.presentation.ui.composables.contacts

/** Kind of a contact's custom field, which picks how FieldByType shows and handles its value. */
enum class FieldType {
    TEXT,
    CHECKBOX,
    EMAIL,
    NUMBER,
    URL,
    LOCATION,
    DATE,
}
