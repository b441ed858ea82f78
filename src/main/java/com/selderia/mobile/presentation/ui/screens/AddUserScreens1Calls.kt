package com.selderia.mobile.presentation.ui.screens

/** Id of the user (the user row's update call). */
internal val app.model2.UserInfo.id: String get() = userId
