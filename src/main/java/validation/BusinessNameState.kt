package validation

/**
 * Validation state of an input field (business name, name, email, password, phone number),
 * shared by the sign-up, business-info, home and new-message screens and their view models.
 */
enum class BusinessNameState {
    EMPTY,
    VALID,
    INVALID,
    TAKEN,
    VERIFYING,
    UNVERIFIED,
    BLOCKED_CHANNEL,
    VALID_EMAIL,
    INVALID_EMAIL,
    VALID_PASSWORD,
    INVALID_PASSWORD
}
