/*
 * Models a week of business hours as a timezone plus per-day settings. toRequestBody converts it
 * to the API request body, where each day becomes zero or more BusinessHourBody rows keyed by its
 * day-of-week value.
 */
package models

import android.util.Log
import com.selderia.mobile.utils.localTimeBodyFormater
import api.BusinessHourBody
import api.BusinessHoursBody

data class BusinessHours(
    val timezone: String,
    val days: List<BusinessDay>
) {
    fun toRequestBody(): BusinessHoursBody {
        Log.d("BusinessHoursModel", "To body: $timezone, $days")
        // flatMap joins the per-day lists. ALL_DAY yields one 00:00:00 to 23:59:00 row, DAY_OFF
        // yields none, and any other mode yields one row per time slot, so a day with two slots
        // gives two rows.
        val hours = days.flatMap { entry ->
            when {
                entry.mode == BusinessHoursDayMode.ALL_DAY -> listOf(
                    BusinessHourBody(
                        entry.dayOfWeek.value,
                        "00:00:00",
                        "23:59:00"
                    )
                )
                entry.mode == BusinessHoursDayMode.DAY_OFF -> listOf()
                else -> {
                    entry.timeSlots.map { hour ->
                        BusinessHourBody(
                            entry.dayOfWeek.value,
                            localTimeBodyFormater.format(hour.start),
                            localTimeBodyFormater.format(hour.end)
                        )
                    }
                }
            }
        }
        return BusinessHoursBody(
            timezone, hours
        )
    }

    companion object {
        /**
         * Every DayOfWeek2 value starts as a day off with no slots, and the timezone is empty.
         */
        fun createDefault(): BusinessHours {
            return BusinessHours(
                timezone = "",
                days = DayOfWeek2.values().map {
                    BusinessDay(
                        dayOfWeek = it,
                        mode = BusinessHoursDayMode.DAY_OFF,
                        timeSlots = listOf()
                    )
                }
            )
        }
    }
}
