package app.session

import android.text.TextUtils

/**
 * Appends time-of-day boundaries to the begin/end dates of a range.
 */
object DateRangeFormatter {
    /**
     * Empty input returns "" rather than a bare time. Otherwise " 00:00:00" is appended here and "
     * 23:59:59" in endOfDay, so the range covers whole days.
     */
    fun startOfDay(firstSubmitTimebegin: String): String {
        if (TextUtils.isEmpty(firstSubmitTimebegin)) return ""
        return firstSubmitTimebegin + " 00:00:00"
    }

    fun endOfDay(firstSubmitTimeEnd: String): String {
        if (TextUtils.isEmpty(firstSubmitTimeEnd)) return ""
        return firstSubmitTimeEnd + " 23:59:59"
    }
}
