/*
 * Validation and formatting helpers. Email checks trim the text and match Android's email pattern,
 * and password checks combine a strength rule with a no-whitespace rule. Phone checks and
 * formatting parse through libphonenumber with the region code uppercased, and the error helpers
 * delegate to StringResources. Many functions also exist under second names or as extensions that
 * call the same code.
 */
package com.selderia.mobile.utils

import android.util.Patterns
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import okhttp3.ResponseBody

// Input checks and formatting shared by the screens and view models.

fun isValidEmail(email: String): Boolean = email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

/**
 * The JvmName annotation stops this extension from clashing with the top-level
 * isValidEmail(String), which has the same JVM signature.
 */
@JvmName("isValidEmailExt")
fun String.isValidEmail(): Boolean = isValidEmail(this)

/**
 * A password is valid with at least 8 characters, a lowercase and an uppercase letter, a digit and
 * a special character (the rules the sign-up screens list).
 */
fun isValidPassword(password: String): Boolean =
    password.length >= 8 &&
        password.any { it.isLowerCase() } &&
        password.any { it.isUpperCase() } &&
        password.any { it.isDigit() } &&
        password.any { !it.isLetterOrDigit() && !it.isWhitespace() }

/** A password may contain no whitespace. */
fun isPasswordAllowed(password: String): Boolean = password.isNotEmpty() && password.none { it.isWhitespace() }

/**
 * Both rules must pass: Abcdef1! is accepted, while Abc def1! meets the strength rule but fails on
 * its space.
 */
fun isPasswordValid(password: String): Boolean = isValidPassword(password) && isPasswordAllowed(password)

/** Whether the number is a valid phone number in the region (or in its own country code). */
fun isValidPhoneNumber(phone: String, regionCode: String): Boolean = try {
    val util = PhoneNumberUtil.getInstance()
    // A leading + overrides the region, so a +44 number is checked as such whatever region is
    // passed; a parse error returns false.
    util.isValidNumber(util.parse(phone, regionCode.uppercase()))
} catch (e: NumberParseException) {
    false
}

fun String.isValidPhone(regionCode: String): Boolean = isValidPhoneNumber(this, regionCode)

fun isPhoneNumberValid(phone: String, regionCode: String): Boolean = isValidPhoneNumber(phone, regionCode)

/** The number in the national format of its region, or as given when it cannot be parsed. */
fun formatPhoneNumber(phone: String, regionCode: String): String = try {
    val util = PhoneNumberUtil.getInstance()
    val number = util.parse(phone, regionCode.uppercase())
    // With region us (uppercased to US), a US number prints in national form, while a +44 number
    // prints internationally with its prefix.
    if (util.getRegionCodeForNumber(number) == regionCode.uppercase()) {
        util.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
    } else {
        util.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    }
} catch (e: NumberParseException) {
    phone
}

/** Phone-number helpers for callers that group them in one object. */
object PhoneNumbers {
    /**
     * The call is fully qualified so it reaches the top-level function instead of recursing into
     * this member.
     */
    fun formatPhoneNumber(number: String, region: String): String = com.selderia.mobile.utils.formatPhoneNumber(number, region)

    fun isPhoneValid(number: String, region: String): Boolean = isValidPhoneNumber(number, region)

    /** Whether the number starts with an international prefix. */
    fun containsCountryCode(number: String): Boolean = number.trim().startsWith("+") || number.trim().startsWith("00")
}

/** The message of an error, or null when it is blank. */
fun formatErrorMessage(message: String?): String? = message?.trim()?.takeIf { it.isNotEmpty() }

/**
 * Reading consumes the body, so call only one of these helpers per response.
 */
fun readErrorMessage(body: ResponseBody?): String? = StringResources.extractMessage(body)

fun parseErrorBody(body: ResponseBody?): String? = StringResources.extractMessage(body)

/** The same, read from the error body it is called on. */
@JvmName("readErrorMessageExt")
fun ResponseBody?.readErrorMessage(): String? = StringResources.extractMessage(this)
