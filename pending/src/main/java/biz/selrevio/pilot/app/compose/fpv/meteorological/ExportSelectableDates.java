/*
 * Decides which days and years an export date picker may offer, bounded by an optional earliest
 * date and by today. Day checks go through ExportCalendarUtils, and year checks are done here.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import androidx.compose.material3.cf;

import java.time.LocalDate;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ExportSelectableDates implements cf {
    public final Set availableExportDays;
    public final LocalDate minLocalDate;
    public final LocalDate todayLocal;

    public ExportSelectableDates(Set availableExportDays, LocalDate minLocalDate, LocalDate todayLocal) {
        this.availableExportDays = availableExportDays;
        this.minLocalDate = minLocalDate;
        this.todayLocal = todayLocal;
    }

    public final boolean a(long millis) {
        // The instant is first turned into a LocalDate, then judged against the same three fields
        // the year check uses.
        LocalDate date = ExportCalendarUtils.millisToLocalDate(millis);
        return ExportCalendarUtils.isSelectableDate(date, this.availableExportDays, this.minLocalDate, this.todayLocal);
    }

    /**
     * 年份须在可选范围内，且 availableExportDays 中至少有一项以该年份开头。
     */
    public final boolean b(int i) {
        if (i > this.todayLocal.getYear()) {
            return false;
        }
        LocalDate localDate = this.minLocalDate;
        if (localDate != null && i < localDate.getYear()) {
            return false;
        }
        Set set = this.availableExportDays;
        // A Set is always a Collection, so this reduces to a non-empty check; an empty set falls
        // through to false.
        if (!(set instanceof Collection) || !set.isEmpty()) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                // Each entry is cast to String, so a non-string entry throws ClassCastException;
                // the probe for year i is i followed by a dash, so 2024 gives "2024-".
                if (kotlin.text.d0_2.x1((String) it.next(), i + "-", false)) {
                    return true;
                }
            }
        }
        return false;
    }
}
