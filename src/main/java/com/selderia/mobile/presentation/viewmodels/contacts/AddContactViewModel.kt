/*
 * Backs an add or edit contact form with Compose state: text fields, their error messages, and a
 * list of channel rows that the screen reads and the setters update. Phone rows are split with
 * libphonenumber into a country and national number. A phone edit that forms a valid number starts
 * a delayed blocked-number lookup for that row, which may mark it BLOCKED. createContact,
 * updateContact and updateContactWithoutAvatar all run validateForm, turn the rows into
 * ChannelInfo objects, call the repository and send ContactsImportState events on eventChannel.
 * populateFromContact fills the form once from existing details.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import kotlinx.coroutines.flow.first
import com.selderia.mobile.presentation.viewmodels.UiResult
import app.analytics.AnalyticsScreen
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.interaction.ErrorResponse
import app.model.ChannelType
import com.selderia.mobile.domain.usecases.blocknumbers.ChannelBlockUseCase
import com.selderia.mobile.domain.usecases.blocknumbers.IsBlockedChannelUseCase
import com.google.gson.Gson
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.countryselector.CountryLoader
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsImportState.ImportError
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsImportState.ImportIdle
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsImportState.ImportDone
import contact.dto.BlockedStatus
import contact.dto.ChannelInfo
import contact.dto.ContactDetails
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import com.selderia.mobile.utils.isValidPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import com.selderia.mobile.utils.isValidEmail

/**
 * Passes the two analytics use cases and AnalyticsScreen.ADD_CONTACT to BaseEventViewModel. The
 * rest of the state and the network work live in this class.
 */
class AddContactViewModel(
    internal val contactsRepository: ContactsRepository,
    private val countryListGenerator: CountryLoader,
    private val iIsChannelBlockedUseCase: IsBlockedChannelUseCase,
    internal val blockContactUseCase: ChannelBlockUseCase,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase
) : BaseEventViewModel(iPostEnterViewEventUseCase, iPostLeaveEventUseCase, AnalyticsScreen.ADD_CONTACT) {

    /**
     * Created with Channel() and no capacity, so it is a rendezvous channel: send suspends until a
     * collector receives. receiveAsFlow hands each event to only one collector.
     */
    internal val eventChannel = Channel<ContactsImportState>()
    val eventFlow: Flow<ContactsImportState> get() = eventChannel.receiveAsFlow()

    /**
     * Set to false after the first populateFromContact call, even when that call gets a null
     * contact. Any later call is ignored, so it cannot overwrite what the user has typed.
     */
    private var isNotInitialized = true

    private val _isLoadingState = mutableStateOf(false)
    /**
     * Each public property below is the same MutableState object as its private field, not a
     * read-only view, so callers can also write it.
     */
    val isLoadingState = _isLoadingState

    private val _firstNameState = mutableStateOf("")
    val firstNameState = _firstNameState

    private val _familyNameState = mutableStateOf("")
    val familyNameState = _familyNameState

    private val _emailState = mutableStateOf("")
    val emailState = _emailState

    private val _addressState = mutableStateOf("")
    val addressState = _addressState

    private val _genderState = mutableStateOf("")
    val genderState = _genderState

    private val _birthdayState = mutableStateOf("")
    val birthdayState = _birthdayState

    private val _phoneState = mutableStateOf("")
    private val _countryCodeState = mutableStateOf(Country.unitedStates)

    private val _firstNameErrorState = mutableStateOf("")
    val firstNameErrorState = _firstNameErrorState

    private val _familyNameErrorState = mutableStateOf("")
    val familyNameErrorState = _familyNameErrorState

    private val _emailErrorState = mutableStateOf("")
    val emailErrorState = _emailErrorState

    private val _addressErrorState = mutableStateOf("")
    val addressErrorState = _addressErrorState

    private val _expandList = mutableStateOf(false)

    private val _birthdayErrorState = mutableStateOf("")
    val birthdayErrorState = _birthdayErrorState

    private val _avatarState = mutableStateOf("")
    val avatarState = _avatarState

    private val _updatedContact = mutableStateOf<ContactDetails?>(null)
    val updatedContact = _updatedContact

    /**
     * A row's position in this list is also its key in _channelsListIsBlockedJobs, so any change
     * to row order must keep the two in step.
     */
    private val _channelsListState = SnapshotStateList<ChannelField>()
    val channelsListState = _channelsListState

    /**
     * Holds at most one pending blocked-number lookup per row index.
     */
    private val _channelsListIsBlockedJobs: MutableMap<Int, Job> = mutableMapOf()

    /**
     * Appends an empty phone row with the United States as its country and a null value.
     */
    fun addPhoneChannel() {
        val newChannel = ChannelField(
            channelName = ChannelType.PHONE.value,
            type = ChannelType.PHONE,
            phoneField = Country.unitedStates to "",
            value = null
        )
        channelsListState.add(newChannel)
    }

    /**
     * A null type becomes PHONE. Phone values go through parsePhoneNumberTowModalField, which adds
     * a row only when parsing succeeds, so an unparsable number adds nothing. Other types keep the
     * raw value, and the name falls back to the type's value.
     */
    fun addChannel(channelValue: String, name: String?, type: String?) {
        Log.d("D", "TESTING $channelValue")

        val channelType = type?.let { ChannelType.fromValue(it) } ?: ChannelType.PHONE
        if (channelType == ChannelType.PHONE) {
            parsePhoneNumberTowModalField(
                phoneNumber = channelValue,
                callback = { channelField ->
                    _channelsListState.add(channelField)
                },
                channelName = name,
                channelType = channelType
            )
        } else {
            val newChannel = ChannelField(
                channelName = name ?: channelType.value,
                type = channelType,
                phoneField = null,
                value = channelValue,
            )
            _channelsListState.add(newChannel)
        }
    }


    /**
     * Parses with default region "US", so a number without a leading + is read as a US number. The
     * country is the first loaded country whose dialCode equals "+" plus the parsed code. For "+1
     * 415 555 0100" that is the first "+1" entry in load order, which need not be the United
     * States. An unmatched code falls back to the United States. nationalNumber is a Long, so
     * toString drops leading zeros.
     */
    @Throws(NumberParseException::class)
    fun parsePhoneNumber(phoneNumberWithCountryCode: String): Pair<Country, String> {
        val parserInstance = PhoneNumberUtil.getInstance()
        val numberProto = parserInstance.parse(phoneNumberWithCountryCode, "US")
        val countryCode = numberProto.countryCode
        val nationalNumber = numberProto.nationalNumber
        Log.i("code", "code $countryCode")
        Log.i("code", "national number $nationalNumber")

        val pickedCountry =
            countryListGenerator.loadCountries().find { it.dialCode == "+$countryCode" } ?: Country.unitedStates
        return Pair(pickedCountry, nationalNumber.toString())
    }

    /**
     * Parses in the same way as parsePhoneNumber, but builds a full ChannelField with value set to
     * the original string. It hands the row to callback only on success. A NumberParseException is
     * printed to stderr and nothing is passed on.
     */
    private fun parsePhoneNumberTowModalField(
        phoneNumber: String,
        callback: (ChannelField) -> Unit,
        channelName: String? = null,
        channelType: ChannelType
    ) {
        var otherChannel: ChannelField
        try {
            val parserInstance = PhoneNumberUtil.getInstance()
            val numberProto = parserInstance.parse(phoneNumber, "US")
            val countryCode = numberProto.countryCode
            val nationalNumber = numberProto.nationalNumber
            Log.i("code", "code $countryCode")
            Log.i("code", "national number $nationalNumber")

            val pickedCountry =
                countryListGenerator.loadCountries().find { it.dialCode == "+$countryCode" } ?: Country.unitedStates
            otherChannel = ChannelField(
                channelName = channelName ?: channelType.value,
                type = channelType,
                phoneField = pickedCountry to nationalNumber.toString(),
                value = phoneNumber
            )

            callback(otherChannel)
        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
        }
    }

    /**
     * Rebuilds the row with the new country, keeping the name, type and national number. The value
     * becomes null, and blockedStatus is not passed. A lookup job already pending for this index
     * is not cancelled.
     */
    fun setCountry(country: Country, index: Int) {
        Log.d("myLog", "AddContactViewModel setCountry")
        val channel = channelsListState[index]
        channelsListState[index] =
            ChannelField(
                channelName = channel.channelName,
                type = channel.type,
                phoneField = country to (channel.phoneField?.second ?: ""),
                value = null
            )
    }

    /**
     * After removeAt, every row above index moves down by one. Their jobs would write to the wrong
     * rows, so all jobs at index or higher are cancelled and dropped. For example, removing row 1
     * of 3 cancels the jobs for rows 1 and 2, and the old row 2 becomes row 1 with no pending
     * lookup.
     */
    fun removeChannel(index: Int) {
        _channelsListIsBlockedJobs.keys.filter { it >= index }.forEach { _channelsListIsBlockedJobs.remove(it)?.cancel() }
        _channelsListState.removeAt(index)
    }

    fun setAddress(value: String) {
        _addressState.value = value
    }

    fun setBirthday(value: String) {
        _birthdayState.value = value
    }

    /**
     * Validates on every change, so the required-field error shows or clears as the user types.
     */
    fun setFirstName(value: String) {
        _firstNameState.value = value
        if (!validateRequiredField(_firstNameState.value, _firstNameErrorState)) return
    }

    fun setFamilyName(value: String) {
        _familyNameState.value = value
    }

    /**
     * A blank email clears the error, so email is optional. validateForm checks only
     * _emailErrorState, so an email set any other way, as in populateFromContact, is never
     * checked.
     */
    fun setEmail(value: String) {
        _emailState.value = value
        if (!_emailState.value.isValidEmail() && _emailState.value.isNotBlank()) {
            _emailErrorState.value = "Email is not valid"
        } else {
            _emailErrorState.value = ""
        }
    }

    fun setGender(value: String) {
        _genderState.value = value
        _expandList.value = false
    }

    /**
     * The new rows are appended to any rows already in the list. A channel gets a phoneField only
     * when its channelType is exactly "phone". A null channelType is passed to
     * ChannelType.fromValue as "".
     */
    fun populateFromContact(contact: ContactDetails?) {
        if (isNotInitialized) {
            contact?.let {
                _firstNameState.value = it.givenName
                _familyNameState.value = it.familyName
                _emailState.value = it.email ?: ""
                _addressState.value = it.address ?: ""
                _genderState.value = it.gender ?: ""
                _birthdayState.value = it.birthday ?: ""
                _avatarState.value = it.avatar ?: ""
                // An unparsable phone value leaves that channel without a phoneField, while the
                // other channels and the fields set above stay populated.
                try {
                    contact.channels?.let {
                        _channelsListState.addAll(it.map { channel ->
                            ChannelField(
                                channelName = channel.channelName ?: "",
                                type = ChannelType.fromValue(channel.channelType ?: ""),
                                phoneField = channel.takeIf { contactfields -> contactfields.channelType == "phone" }
                                    ?.let { channel ->
                                        try {
                                            parsePhoneNumber(
                                                (channel.channelValue ?: "")
                                            )
                                        } catch (e: NumberParseException) {
                                            System.err.println("NumberParseException was thrown: $e")
                                            null
                                        }
                                    },
                                value = channel.channelValue
                            )
                        })
                    }
                } catch (e: NumberParseException) {
                    System.err.println("NumberParseException was thrown: $e")
                }
            }
            isNotInitialized = false
        }
    }

    fun onChannelNumberChanged(index: Int, number: String) {
        // Input longer than 10 characters is dropped without touching state, so the field cannot
        // grow past 10.
        if (number.length > 10) return
        // A row removed while its field still has focus sends one last change for an index that is
        // gone; it is ignored.
        val channel = _channelsListState.getOrNull(index) ?: return
        // Builds the full number from the row's dial code. For example, dial code "+1" and number
        // "4155550100" give "+14155550100", checked against the row's country code, or "US" when
        // the row has no country.
        val dialCode = channel.phoneField?.first?.dialCode ?: Country.unitedStates.dialCode
        val phoneNumber = "$dialCode$number"
        val regionCode = channel.phoneField?.first?.code ?: "US"

        // On a valid number the row itself is not updated here. The typed digits reach the row
        // only when processPhoneNumber gets a Success, so if the lookup fails the row keeps its
        // earlier number.
        if (isValidPhoneNumber(phoneNumber, regionCode)) {
            // Jobs are keyed by list index; removeChannel cancels the jobs of the removed row and
            // of the rows after it, whose indices shift.
            _channelsListIsBlockedJobs[index]?.cancel()
            // The 1000 ms delay works as a debounce. Each valid keystroke cancels the previous
            // job, so only the last edit in a burst reaches the lookup.
            _channelsListIsBlockedJobs[index] = viewModelScope.launch {
                delay(1000)
                processPhoneNumber(phoneNumber, index, channel, number)
                // The lookup runs a second time 3000 ms later with the same captured number and
                // channel; any later edit of the row cancels it first.
                delay(3000)
                processPhoneNumber(phoneNumber, index, channel, number)
            }
        } else {
            // An invalid number stops any pending lookup. It writes the digits straight into the
            // row with a null value and without the blocked mark.
            _channelsListIsBlockedJobs[index]?.cancel()
            val oldCountry = channel.phoneField?.first ?: Country.unitedStates
            _channelsListState[index] = ChannelField(
                channelName = channel.channelName,
                type = channel.type,
                phoneField = oldCountry to number,
                value = null
            )
        }
    }

    /**
     * On Failure this method only clears the loading flag and sends no event. On Success it sends
     * ImportDone. Each row's displayText is sent as its channel value.
     */
    fun updateContact(avatar: Uri?, id: String?) {
        Log.d(TAG, "updateContact: ")
        if (!validateForm()) return
        Log.d(TAG, "updateContact:  valid")
        _isLoadingState.value = true
        viewModelScope.launch {
            val channelList: MutableList<ChannelInfo> = arrayListOf()
            _channelsListState.forEach { channelField: ChannelField ->
                channelList.add(
                    ChannelInfo(
                        channelName = channelField.channelName,
                        channelType = channelField.type!!.value,
                        channelValue = channelField.displayText
                    )
                )
            }

            when (contactsRepository.updateContact(
                id = id,
                givenName = _firstNameState.value,
                familyName = _familyNameState.value,
                gender = _genderState.value,
                email = _emailState.value,
                address = _addressState.value,
                birthday = _birthdayState.value,
                channels = channelList.toList(),
                avatar = avatar
            )) {
                is Result.Failure -> {
                    _isLoadingState.value = false
                }
                is Result.Success -> {
                    _isLoadingState.value = false
                    eventChannel.send(ImportDone)
                }
            }
        }
    }

    /**
     * Same flow as updateContact but without an avatar. A failure also sends an ImportError built
     * from the response body by emitResponseError.
     */
    fun updateContactWithoutAvatar( id: String?) {
        Log.d(TAG, "updateContactWithoutAvatar: ")
        if (!validateForm()) return
        Log.d(TAG, "updateContactWithoutAvatar: valid")
        _isLoadingState.value = true
        viewModelScope.launch {
            val channelList: MutableList<ChannelInfo> = arrayListOf()
            _channelsListState.forEach { channelField: ChannelField ->
                channelList.add(
                    ChannelInfo(
                        channelName = channelField.channelName,
                        channelType = channelField.type!!.value,
                        channelValue = channelField.displayText
                    )
                )
            }

            when (val response = contactsRepository.updateContactWithoutAvatar(
                id = id,
                givenName = _firstNameState.value,
                familyName = _familyNameState.value,
                gender = _genderState.value,
                email = _emailState.value,
                address = _addressState.value,
                birthday = _birthdayState.value,
                channels = channelList.toList(),
            )) {
                is Result.Failure -> {
                    _isLoadingState.value = false
                    emitResponseError(response.errorBody)
                }
                is Result.Success -> {
                    _isLoadingState.value = false
                    eventChannel.send(ImportDone)
                }
            }
        }
    }
    /**
     * Runs on the Main dispatcher. The form is validated before loading is set, so an invalid form
     * leaves no spinner.
     */
    fun createContact(avatar: Uri?) {
        if (!validateForm()) return
        _isLoadingState.value = true
        viewModelScope.launch(Dispatchers.Main) {
            val channelList: MutableList<ChannelInfo> = arrayListOf()
            _channelsListState.forEach { channelField: ChannelField ->
                channelList.add(
                    ChannelInfo(
                        channelName = channelField.channelName,
                        channelType = channelField.type!!.value,
                        channelValue = channelField.displayText
                    )
                )
            }

            when (val response = contactsRepository.createContact(
                _firstNameState.value,
                _familyNameState.value,
                _genderState.value,
                _emailState.value,
                _addressState.value,
                _birthdayState.value,
                channelList.toList(),
                avatar
            )) {
                is Result.Failure -> {
                    _isLoadingState.value = false
                    emitResponseError(response.errorBody)
                }
                is Result.Success -> {
                    // Loading is cleared before the follow-up details request. If results is null
                    // or that request does not succeed, _updatedContact keeps its old value.
                    // Either way the event sent is ImportIdle, not ImportDone.
                    _isLoadingState.value = false
                    when (val contactDetailsResponse =
                        response.value.results?.let { result -> contactsRepository.getContactDetails(result.contactId) }) {
                        is Result.Success -> {
                            _updatedContact.value = contactDetailsResponse.value.toContactDetails()
                        }
                        else -> {}
                    }
                    Log.d("updatedContactcreate", "" + response.value.results)
                    eventChannel.send(ImportIdle)
                }
            }
        }
    }

    /**
     * Suspends until the use case's flow emits the first Success or Failure and ignores any other
     * emissions. The result is written at the index and with the channel captured when the job was
     * launched.
     */
    private suspend fun processPhoneNumber(
        phoneNumber: String,
        index: Int,
        channel: ChannelField,
        newValue: String
    ) {
        when (val isChannelBlockedResult = iIsChannelBlockedUseCase(phoneNumber)
            .first { it is UiResult.Success || it is UiResult.Failure }) {
            is UiResult.Success -> {
                val oldCountry = channel.phoneField?.first ?: Country.unitedStates
                // A value of false or null both count as not blocked. Only true marks the row
                // BLOCKED.
                if (isChannelBlockedResult.value != true) {
                    // Success replaces the row with value = null and no blockedStatus, so an
                    // earlier BLOCKED mark is cleared when the number is no longer blocked.
                    _channelsListState[index] = ChannelField(
                        channelName = channel.channelName,
                        type = channel.type,
                        phoneField = oldCountry to newValue,
                        value = null
                    )
                } else {
                    _channelsListState[index] = ChannelField(
                        channelName = channel.channelName,
                        type = channel.type,
                        phoneField = oldCountry to newValue,
                        value = null,
                        blockedStatus = BlockedStatus.BLOCKED
                    )
                }
            }
            else -> {
                // A failed lookup leaves the row unchanged, so neither the typed digits nor a
                // blocked mark are applied.
                Log.e(TAG, "repoistory failure")
            }
        }
    }

    /**
     * The first-name check always runs first and sets its error message. The later checks
     * short-circuit. An empty channel list passes. Each row must be complete and not BLOCKED, so
     * one blocked number stops every save.
     */
    private fun validateForm(): Boolean {
        return validateRequiredField(_firstNameState.value, _firstNameErrorState) &&
                _emailErrorState.value.isBlank() &&
                _channelsListState.fold(true) { acc, it ->
                    acc && it.isComplete && it.blockedStatus != BlockedStatus.BLOCKED
                }
    }

    /**
     * A value made only of whitespace counts as blank. The error state is set or cleared to match
     * the returned result.
     */
    private fun validateRequiredField(fieldValue: String, errorState: MutableState<String>): Boolean {
        return if (fieldValue.isBlank()) {
            errorState.value = "This field is required"
            false
        } else {
            errorState.value = ""
            true
        }
    }

    /**
     * With errorBody null, or with a body that fails to parse, the message is "Error, Please try
     * again". For example, a message of "INVALID_EMAIL" becomes "INVALID EMAIL".
     */
    internal suspend fun emitResponseError(errorBody: ResponseBody?) {
        val message = errorBody?.let {
            // Expects a JSON body with a message field; underscores become spaces. The body can be
            // read only once, and an unreadable body falls back to the default message.
            runCatching {
                Gson().fromJson(errorBody.string(), ErrorResponse::class.java).message.replace('_', ' ')
            }.getOrNull()
        } ?: "Error, Please try again"
        // The channel is a rendezvous channel, so this call suspends its coroutine until the
        // screen collects the event.
        eventChannel.send(ImportError(message))
    }

    companion object {
        private const val TAG = "AddContactViewModel"
    }

}
