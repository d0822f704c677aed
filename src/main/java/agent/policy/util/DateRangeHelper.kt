/*
 * Builds and checks yyyy-MM-dd date ranges with java.time for date filters.
 */
package agent.policy.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class DateRangeHelper {
    class DateRange(var start: String, var end: String)

    fun getLastSevenDaysRange(): DateRange {
        val today = LocalDate.now()
        /**
         * Today minus six days through today covers seven calendar days inclusive, for example the
         * 4th to the 10th. The formatter drops the time of day, so only the dates appear.
         */
        val startDate = today.minusDays(6).atStartOfDay()
        val endDate = today.atTime(LocalTime.MAX)

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return DateRange(
            startDate.format(formatter),
            endDate.format(formatter)
        )
    }

    fun isRangeWithin180Days(start: String?, end: String?): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val startDate = LocalDate.parse(start, formatter)
        val endDate = LocalDate.parse(end, formatter)
        // DAYS.between does not count the end day, so a gap of exactly 180 days passes. An end
        // before the start gives a negative count and also passes.
        return ChronoUnit.DAYS.between(startDate, endDate) <= 180
    }
}
