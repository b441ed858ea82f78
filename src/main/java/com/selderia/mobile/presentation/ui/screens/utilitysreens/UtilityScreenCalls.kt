package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.ui.screens.ScreenState
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

// The names the utility screens call, joined to what NewMessageViewModel declares.

fun NewMessageViewModel.setPhoneNumber(number: String) = setPhoneNumber(value = number)

fun NewMessageViewModel.setBottomSheetType(bottomSheetType: ScreenState) = setBottomSheetType(type = bottomSheetType)

fun NewMessageViewModel.getPhoneNumberStateFlow() = phoneNumberStateFlow

fun NewMessageViewModel.getSelectedPhoneNumbers() = selectedPhoneNumbers

fun NewMessageViewModel.getFullPhoneNumber() = fullPhoneNumber
