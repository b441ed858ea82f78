/*
 * Gives the add/edit contact screens their dialog choice and short names for AddContactViewModel's
 * setters and form states. Each setter forwards its argument under the view model's own parameter
 * name, and each property returns the view model's state object unchanged.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

// The names the contact screens call, joined to what AddContactViewModel declares.

/** Which confirmation dialog the add/edit contact screen shows (NONE: none). */
enum class DialogState {
    /**
     * NONE stands for no dialog, so the state never needs to be null.
     */
    NONE,
    DISCARD_CHANGES,
    DELETE_CONTACT_AVATAR,
    BLOCK_CONTACT,
}

/**
 * The named argument value matches only the view model's own setter, not this extension's
 * firstName parameter, so the call goes to the view model rather than back into itself.
 */
fun AddContactViewModel.setFirstName(firstName: String) = setFirstName(value = firstName)

fun AddContactViewModel.setGender(gender: String) = setGender(value = gender)

/**
 * Country-first overload. The edit screens use the index-first one, and both reach setCountry with
 * the country first.
 */
fun AddContactViewModel.setChannelCountry(country: Country, index: Int) = setCountry(country, index)

fun AddContactViewModel.setEmail(email: String) = setEmail(value = email)

fun AddContactViewModel.setFamilyName(name: String) = setFamilyName(value = name)

fun AddContactViewModel.setAddress(address: String) = setAddress(value = address)

// AddContactViewModel's form state under the names the add/edit contact screens read.
val AddContactViewModel.firstName get() = firstNameState
val AddContactViewModel.firstNameError get() = firstNameErrorState
val AddContactViewModel.familyName get() = familyNameState
val AddContactViewModel.familyNameError get() = familyNameErrorState
val AddContactViewModel.email get() = emailState
val AddContactViewModel.emailError get() = emailErrorState
val AddContactViewModel.address get() = addressState
val AddContactViewModel.addressError get() = addressErrorState
val AddContactViewModel.birthday get() = birthdayState
val AddContactViewModel.birthdayError get() = birthdayErrorState
val AddContactViewModel.gender get() = genderState
/**
 * The same state object that deleteContactPicture sets to true while its request runs.
 */
val AddContactViewModel.isLoading get() = isLoadingState
val AddContactViewModel.channelsList get() = channelsListState
