package com.selderia.mobile.presentation.ui.screens.tasks

import app.activity.Attachment

class EditTaskItemKeyFunction(private val attachments: List<Attachment>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every attachment shares the default (null) content type.
        attachments[index]
        return null
    }
}
