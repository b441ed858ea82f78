package schedule

/** When a scheduled message is sent: tomorrow, next Monday, or at a custom time. */
enum class ScheduleMessageEnum {
    TOMORROW,
    MONDAY,
    CUSTOM
}
