/*
 * Asks for a record count only when both dates are set and start is not after end, passing epoch
 * milliseconds; otherwise clears the count.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import java.util.Calendar

fun QueryExportRangeCoroutine(
        startDate: Calendar?,
        endDate: Calendar?,
        onQueryExportRangeCount: (Long, Long) -> Unit,
        onClearExportRangeCount: () -> Unit,
) {
        // Equal start and end still query, giving (t, t).
        if (startDate != null && endDate != null && startDate.timeInMillis <= endDate.timeInMillis) {
            onQueryExportRangeCount(startDate.timeInMillis, endDate.timeInMillis)
        } else {
            onClearExportRangeCount()
        }
    }
