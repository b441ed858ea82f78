/*
 * Backs a phone dialer screen with Compose state for the typed number, its dial code and country,
 * a formatted copy, a validity flag, contact suggestions and the user's phone channels. On
 * creation it seeds the number from navigation arguments and starts loading contacts and
 * phone-channel contacts. Every edit path sets the text and re-formats it, and most of them then
 * call search. search waits 100 ms and matches contacts whose number starts with dial code plus
 * typed digits. A flow of whether a phone is bought sets hasPhoneChannel and, when true, fetches
 * channels and hands them to DialerContactsSyncCoroutine.
 */
package com.selderia.mobile.presentation.viewmodels.home

import app.analytics.AnalyticsScreen
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.model.ChannelDto
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import android.util.Log
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.countryselector.CountryLoader
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ChannelsRepository
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.data.repositories.PreferencesRepositoryImpl
import com.selderia.mobile.domain.usecases.IsPhoneBoughtUseCase
import com.selderia.mobile.domain.usecases.OutGoingCallUseCase
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import contact.dto.AllChannelsContact
import contact.dto.BlockedStatus
import contact.dto.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import com.selderia.mobile.utils.formatPhoneNumber
import com.selderia.mobile.utils.isPhoneNumberValid

private const val TAG = "DialerViewModel"

class DialerViewModel(
    private val outGoingCallUseCase: OutGoingCallUseCase,
    private val isPhoneBoughtUseCase: IsPhoneBoughtUseCase,
    private val contactsRepository: ContactsRepository,
    private val channelsRepository: ChannelsRepository,
    private val stateHandle: SavedStateHandle,
    private val countryListGenerator: CountryLoader,
    private val preferencesRepository: PreferencesRepositoryImpl,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase
) : BaseEventViewModel(
    iPostEnterViewEventUseCase,
    iPostLeaveEventUseCase,
    AnalyticsScreen.PHONE
) {

    private var contacts = emptyList<AllChannelsContact>()
    private val _phoneNumber = mutableStateOf(TextFieldValue(""))
    private val _countryCode = mutableStateOf("+1")
    private val _countryState = mutableStateOf(Country(code = "US", dialCode = "+1", name = "United States"))
    private val _possibleContact = mutableStateOf(emptyList<AllChannelsContact>())
    private val _possibleContactNames = mutableStateOf(emptyList<Contact>())
    private val _myPhoneChannels = SnapshotStateList<ChannelDto>()
    private val _selectedPhoneChannel = mutableStateOf<ChannelDto?>(null)
    private val _selectedContact = mutableStateOf<AllChannelsContact?>(null)
    private val _contactsList = mutableListOf<Contact>()
    private val _phoneNumberFormated = mutableStateOf("")
    private val _hasPhoneChannel = mutableStateOf(false)
    private val _isValidPhoneNumber = mutableStateOf(false)
    private var searchJob: Job? = null

    init {
        Log.d(
            TAG,
            "PhoneNumberFromStateHandle : stateHandle.get<String>(DIALER_PHONE_NUMBER_ARG)"
        )

        // The number handed to the dialer route (dialer_phone_number_arg), if any
        val phoneNumberFromStateHandle = stateHandle.get<String>("dialer_phone_number_arg").orEmpty()

        val hasCountryCode = stateHandle
            .get<Boolean>("has_country_code_arg") ?: false
        // The "+" makes the parser read the argument as international, so "447911123456" becomes
        // "+447911123456" with code 44; without it the digits are parsed against the US region.
        val countryCodePrefix = if (hasCountryCode) "+" else ""

        try {
            val raw = countryCodePrefix + phoneNumberFromStateHandle
            val phoneNumber = PhoneNumberUtil.getInstance().parse(raw, "US")

            Log.d(
                TAG,
                "PhoneNumberParsed: $phoneNumber rawinput ${phoneNumber.rawInput}"
            )

            if (phoneNumber.hasCountryCode()) {
                // The dial code is set before the text, and setCountry later re-formats the text
                // with the matched country. Contacts are not loaded yet here, so the search
                // triggered by these setters returns without matching.
                setCountryCode("+${phoneNumber.countryCode}")
                val nationalNumber = phoneNumber.nationalNumber.toString()
                // setPhoneNumber drops text longer than 10 characters, so a longer national number
                // leaves the field empty.
                setPhoneNumber(
                    value = TextFieldValue(
                        text = nationalNumber,
                        selection = TextRange(nationalNumber.length)
                    )
                )

                val dialCode = "+${phoneNumber.countryCode}"
                // Several countries can share a dial code such as "+1"; find keeps the first in
                // the loader's order. With no match, the country stays at the United States
                // default.
                val country = countryListGenerator.loadCountries().find { country ->
                    val matched = country.dialCode == dialCode
                    Log.d(TAG, "setPhoneNumberIfPassed find Country: matched $matched")
                    matched
                }
                country?.let { setCountry(it) }
            } else {
                setPhoneNumber(
                    value = TextFieldValue(
                        text = phoneNumberFromStateHandle,
                        selection = TextRange(phoneNumberFromStateHandle.length)
                    )
                )
            }

        } catch (ex: Exception) {
            // A parse failure leaves the number, dial code and country at their defaults.
            Log.e(TAG, "setPhoneNumberIfPassed: $phoneNumberFromStateHandle", ex)
        }

        viewModelScope.launch {
            val phoneBoughtFlow = isPhoneBoughtUseCase()
            phoneBoughtFlow.collect(PhoneChannelStateCollector())
        }

        // Mapped contacts get an empty phone list and a blocked status from isBlocked. Only their
        // id is used later, to name search matches.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val contactFlow = contactsRepository.getContacts()
                contactFlow.collect { response ->
                    Log.d(TAG, "$response: ")
                    response.data?.let { data ->
                        if (data.isNotEmpty()) {
                            // Each non-empty emission replaces the whole list. A null or empty
                            // emission keeps the previous one.
                            _contactsList.clear()
                            _contactsList.addAll(
                                data.map { entity ->
                                    Contact(
                                        id = entity.id,
                                        givenName = entity.givenName,
                                        familyName = entity.familyName,
                                        avatar = entity.avatar,
                                        email = entity.email,
                                        gender = entity.gender,
                                        birthday = entity.birthday,
                                        address = entity.address,
                                        phoneNumbers = arrayListOf(),
                                        blockedStatus = if (entity.isBlocked) BlockedStatus.BLOCKED else BlockedStatus.UNBLOCKED
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }

        viewModelScope.launch {
            val channelDTO = contactsRepository.getAllPhoneChannelsContacts()
            // Any non-success result leaves no candidates, so later searches find no matches.
            contacts = when (channelDTO) {
                is Result.Success -> channelDTO.value ?: emptyList()
                else -> emptyList()
            }
        }
    }

    /**
     * Receives each value of the bought-phone flow; null counts as false.
     */
    private inner class PhoneChannelStateCollector : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            onPhoneChannelChecked(value == true)
        }

        private suspend fun onPhoneChannelChecked(hasPhoneChannel: Boolean) {
            _hasPhoneChannel.value = hasPhoneChannel
            // A false value only clears the flag; channel lists and the selected channel are kept
            // as they are.
            if (!hasPhoneChannel) {
                return
            }
            val channelDto = channelsRepository.getAllChannels()
            // A failure to load channels is ignored, so myPhoneChannels keeps whatever it already
            // held.
            channelDto.handle(
                onSuccess = { channels ->
                    viewModelScope.launch { DialerContactsSyncCoroutine(this@DialerViewModel, channels).run() }
                },
                onFailure = { }
            )
        }
    }

    /**
     * Return the same backing objects as the public channel list and the injected repository,
     * reachable only inside the module.
     */
    internal fun peekMyPhoneChannels() = _myPhoneChannels
    internal fun peekPreferencesRepository() = preferencesRepository

    /**
     * These properties expose the MutableState objects themselves, so callers can write them
     * directly and skip formatting, validation and search.
     */
    val hasPhoneChannel: MutableState<Boolean>
        get() = _hasPhoneChannel

    val phoneNumber: MutableState<TextFieldValue>
        get() = _phoneNumber

    val myPhoneChannels: SnapshotStateList<ChannelDto>
        get() = _myPhoneChannels

    val countryState: MutableState<Country>
        get() = _countryState

    val countryCode: MutableState<String>
        get() = _countryCode

    val possibleContact: MutableState<List<AllChannelsContact>>
        get() = _possibleContact

    val possibleContactNames: MutableState<List<Contact>>
        get() = _possibleContactNames

    /**
     * Dial code and raw text concatenated without formatting, e.g. "+44" and "7911123456" give
     * "+447911123456".
     */
    val fullNumber: String
        get() = "${_countryCode.value}${_phoneNumber.value.text}"

    val selectedPhoneChannel: MutableState<ChannelDto?>
        get() = _selectedPhoneChannel

    val selectedContact: MutableState<AllChannelsContact?>
        get() = _selectedContact

    val isValidPhoneNumber: MutableState<Boolean>
        get() = _isValidPhoneNumber

    /**
     * Inserts at the cursor without replacing a selected range and moves the cursor one place,
     * e.g. "212", cursor 1, "5" gives "2512" with cursor 2. Goes through setPhoneNumber, so
     * rejected input leaves the text unchanged.
     */
    fun inputDigit(value: String) {
        val cursorPosition = _phoneNumber.value.selection.start
        val updatedText =
            _phoneNumber.value.text.replaceRange(cursorPosition, cursorPosition, value)

        val currentQuery = _phoneNumber.value
        val newSelection = TextRange(cursorPosition + 1)
        val newQuery = currentQuery.copy(
            text = updatedText,
            selection = newSelection
        )
        this.setPhoneNumber(newQuery)
    }

    /**
     * Removes the character before the cursor, e.g. "2512" with cursor 2 gives "212" with cursor
     * 1. Does nothing at position 0.
     */
    fun deleteDigit() {
        val cursorPosition = _phoneNumber.value.selection.start
        if (cursorPosition > 0) {
            val updatedText = phoneNumberText
                .removeRange(cursorPosition - 1, cursorPosition)

            val currentQuery = _phoneNumber.value
            val newSelection = TextRange(cursorPosition - 1)
            val newQuery = currentQuery.copy(
                text = updatedText,
                selection = newSelection
            )

            // Written directly rather than through setPhoneNumber; removing a character cannot
            // break its length or pattern rules.
            _phoneNumber.value = newQuery
            _phoneNumberFormated.value = formatPhoneNumber(phoneNumberText, _countryState.value.code)
            _isValidPhoneNumber.value =
                isPhoneNumberValid(_countryCode.value + _phoneNumber.value.text, _countryState.value.code)
            // Editing the number drops a previously chosen suggestion.
            _selectedContact.value = null
            search()
        }

    }

    val phoneNumberText: String
        get() = _phoneNumber.value.text

    fun placeCall() {
        // The caller number is null when no channel has been selected.
        outGoingCallUseCase.makeOutgoingCall(
            fromPhoneNumber = _selectedPhoneChannel.value?.channelValue,
            toPhoneNumber = "${_countryCode.value}${_phoneNumber.value.text}",
            scope = viewModelScope
        )

    }

    /**
     * Each call cancels the pending search, so within 100 ms only the last call's job runs. When
     * contacts have not loaded, it returns early and previous suggestions stay.
     */
    fun search() {
        searchJob?.cancel()
        if (_contactsList.isNotEmpty()) {
            _possibleContact.value = emptyList()
            _possibleContactNames.value = emptyList()
            if (phoneNumberText.isBlank()) {
                _possibleContact.value = emptyList()
            } else {
                searchJob = viewModelScope.launch(Dispatchers.IO) {
                    Log.d(TAG, "onSearch: ${_phoneNumber.value.text}")
                    delay(100L)
                    // Reads the dial code and text when the delay ends, not when search was
                    // called. E.g. "+1" and "212" match "+12125550123".
                    _possibleContact.value =
                        contacts.filter {
                            it.phoneNumber.startsWith(
                                "${_countryCode.value}${phoneNumberText}",
                                ignoreCase = false
                            )
                        }
                    // Matches without a contact of the same id are dropped, so this list can be
                    // shorter than possibleContact and not index-aligned with it.
                    _possibleContactNames.value =
                        _possibleContact.value.mapNotNull {
                            _contactsList.find { contact -> it.contactId == contact.id }
                        }
                }
            }
        }

    }

    /**
     * Strips the current dial code if present, e.g. "+12125550123" with "+1" gives "2125550123".
     * The text skips setPhoneNumber's length and pattern checks, and validity is not recomputed.
     */
    fun selectContact(possibleContact: AllChannelsContact) {
        val phoneNumber = possibleContact.phoneNumber.removePrefix(_countryCode.value)
        _phoneNumber.value = TextFieldValue(
            text = phoneNumber,
            selection = TextRange(phoneNumber.length)
        )
        _phoneNumberFormated.value = formatPhoneNumber(phoneNumberText, _countryState.value.code)
        _selectedContact.value = possibleContact
        search()

    }

    /**
     * Changes only the country used for formatting; the dial code, validity and suggestions are
     * left as they were.
     */
    fun setCountry(country: Country) {
        Log.d(TAG, "setCountry: $country")
        _countryState.value = country
        _phoneNumberFormated.value = formatPhoneNumber(phoneNumberText, _countryState.value.code)
    }

     /**
      * Formatting still uses the country state, but search reruns because its prefix includes the
      * dial code.
      */
     fun setCountryCode(code: String) {
        _countryCode.value = code
        _phoneNumberFormated.value = formatPhoneNumber(phoneNumberText, _countryState.value.code)
        search()
    }

    /**
     * A null channel keeps the previous selection.
     */
    fun selectPhoneChannel(channel: ChannelDto?) {
        channel?.let {
            _selectedPhoneChannel.value = it
        }

    }

    /**
     * Blank text is always accepted. Other text must be at most 10 characters of digits, "*", "#"
     * or "+", with an optional leading "-" and one optional "." part. E.g. "2125550123" passes,
     * but 11 digits or "12a" are ignored.
     */
    fun setPhoneNumber(value: TextFieldValue) {

        if (value.text.isBlank()) {
            _phoneNumber.value = value
            _phoneNumberFormated.value =
                formatPhoneNumber(_phoneNumber.value.text, _countryState.value.code)
        } else if (value.text.matches(Regex("-?[0-9*#+]+(\\.[0-9*#]+)?"))
            && value.text.length <= 10
        ) {
            _phoneNumber.value = value
            _phoneNumberFormated.value =
                formatPhoneNumber(_phoneNumber.value.text, _countryState.value.code)
        }
        //calculate Phone number valid Flag:
        _isValidPhoneNumber.value =
            isPhoneNumberValid("${_countryCode.value}${_phoneNumber.value.text}", _countryState.value.code)
        // Validity and search run even when the new text was rejected, using the unchanged number.
        search()
    }
}
