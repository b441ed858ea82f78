package models

/**
 * One day of a channel's business hours: open all day, closed, or open during timeSlots.
 */
data class BusinessDay(
    val dayOfWeek: DayOfWeek2,
    val mode: BusinessHoursDayMode,
    val timeSlots: List<TimeSlot>,
) {
    val day: DayOfWeek2
        get() = dayOfWeek
}

/** The days of the week business hours are set for (java.time's, Monday = 1). */
typealias DayOfWeek2 = java.time.DayOfWeek
