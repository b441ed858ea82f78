package com.selderia.mobile.presentation.ui.screens.tasks

// Content type used for every task activity item.
internal val NoContentType: (Any?) -> Any? = { null }
