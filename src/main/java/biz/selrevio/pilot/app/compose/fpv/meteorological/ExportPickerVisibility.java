/*
 * Immutable snapshot of which of the four export pickers is shown (start date, end date, start
 * time, end time), with value equality over the four flags.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

public final class ExportPickerVisibility {
    public final boolean showStartDate;
    public final boolean showEndDate;
    public final boolean showStartTime;
    public final boolean showEndTime;

    public ExportPickerVisibility(boolean showStartDate, boolean showEndDate, boolean showStartTime, boolean showEndTime) {
        this.showStartDate = showStartDate;
        this.showEndDate = showEndDate;
        this.showStartTime = showStartTime;
        this.showEndTime = showEndTime;
    }

    public final String toString() {
        // The prefix and the first three flags are appended here; the builder, the last flag and
        // the closing parenthesis are handed to b_2.r together.
        return androidx.activity.b_2.r(new StringBuilder("ExportPickerVisibility(showStartDate=").append(this.showStartDate)
                .append(", showEndDate=").append(this.showEndDate).append(", showStartTime=").append(this.showStartTime)
                .append(", showEndTime="), this.showEndTime, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportPickerVisibility)) {
            return false;
        }
        ExportPickerVisibility exportPickerVisibility = (ExportPickerVisibility) obj;
        if (this.showStartDate != exportPickerVisibility.showStartDate) {
            return false;
        }
        if (this.showEndDate != exportPickerVisibility.showEndDate) {
            return false;
        }
        if (this.showStartTime != exportPickerVisibility.showStartTime) {
            return false;
        }
        return this.showEndTime == exportPickerVisibility.showEndTime;
    }

    public final int hashCode() {
        // Each flag acts as a 0 or 1 digit in base 31, so all sixteen combinations hash apart:
        // only showStartDate set gives 31^3 = 29791, and all four true give 30784.
        int result = (this.showStartDate ? 1 : 0) * 31;
        result = (result + (this.showEndDate ? 1 : 0)) * 31;
        result = (result + (this.showStartTime ? 1 : 0)) * 31;
        return result + (this.showEndTime ? 1 : 0);
    }
}
