package models

/**
 * How a business day is open: the whole day, not at all, or during chosen time slots.
 */
enum class BusinessHoursDayMode {
    ALL_DAY,
    DAY_OFF,
    SELECTED_TIMES,
}
