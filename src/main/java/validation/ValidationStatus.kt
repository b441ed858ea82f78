package validation

/** Result of validating an input field (VALID, INVALID, BLOCKED_CHANNEL...). */
typealias ValidationStatus = BusinessNameState
