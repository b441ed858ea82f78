package schedule

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

sealed class ScheduleMessage {

    object NoSchedule : ScheduleMessage()

    object Immediate : ScheduleMessage()

    companion object {
        /**
         * A custom send time picked on the device: date and time in the device's time zone, with
         * the display texts the schedule sheet shows ("Today" or "MMM/dd/yy", "h:mm a").
         */
        fun CustomDateTime(date: LocalDate, time: LocalTime): ScheduleMessageCustomTime =
            ScheduleMessageCustomTime(
                timezone = TimeZone.getDefault().id,
                date = date,
                time = time,
                dateDisplayText = if (date == LocalDate.now()) "Today"
                else date.format(DateTimeFormatter.ofPattern("MMM/dd/yy")),
                timeDisplayText = time.format(DateTimeFormatter.ofPattern("h:mm a")),
            )
    }

    data class ScheduleMessageCustomTime(
        val timezone:String,
        val date: LocalDate,
        val time: LocalTime,
        val dateDisplayText:String,
        val timeDisplayText:String,
    ): ScheduleMessage() {

        /** Same as the primary constructor, under the name some callers give the time zone. */
        constructor(
            timeZone: String,
            time: LocalTime,
            date: LocalDate,
            dateDisplayText: String,
            timeDisplayText: String,
        ) : this(timeZone, date, time, dateDisplayText, timeDisplayText)

        /** Same as the primary constructor, with the time zone given as timeZoneId. */
        constructor(
            date: LocalDate,
            time: LocalTime,
            timeZoneId: String,
            dateDisplayText: String,
            timeDisplayText: String,
        ) : this(timeZoneId, date, time, dateDisplayText, timeDisplayText)

        val timeZone: String
            get() = timezone

        val timeZoneId: String
            get() = timezone

        /**
         * An unrecognised timezone ID makes TimeZone.getTimeZone fall back to GMT, so a bad ID
         * shifts the result rather than throwing.
         */
        fun toEpochSeconds(): Long {
            val localDateTimeZ = date.atTime(time)
            val instant = localDateTimeZ.atZone(TimeZone.getTimeZone(timezone).toZoneId())
            // Epoch seconds name one instant, so converting to UTC first leaves the value
            // unchanged.
            return instant.withZoneSameInstant(ZoneId.of("UTC")).toEpochSecond()
        }

        fun formatLocalDisplay() : String {
            val localDateTimeZ = date.atTime(time)
            val instant = localDateTimeZ.atZone(TimeZone.getTimeZone(timezone).toZoneId())
            // Moves the chosen instant into the device's zone, so the text shows the viewer's
            // local time rather than the stored timezone's.
            val localTime = instant.toOffsetDateTime().atZoneSameInstant(ZoneId.systemDefault())
            // Gives text like "Mon,Jan 05 2026 at 3:07 PM", with names in the default locale.
            return DateTimeFormatter.ofPattern("EEE,MMM dd yyyy 'at' h:mm a").withLocale(Locale.getDefault()).withZone(ZoneId.systemDefault()).format(localTime).toString()
        }
    }
}
