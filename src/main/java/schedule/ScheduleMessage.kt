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

    data class ScheduleMessageCustomTime(
        val timezone:String,
        val date: LocalDate,
        val time: LocalTime,
        val dateDisplayText:String,
        val timeDisplayText:String,
    ): ScheduleMessage() {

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
