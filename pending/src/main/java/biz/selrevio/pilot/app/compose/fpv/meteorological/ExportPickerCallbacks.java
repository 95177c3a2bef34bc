/*
 * Bundles the eight callbacks the export pickers fire: one-argument handlers for a chosen start or
 * end date, two-argument handlers for a chosen start or end time, and a no-argument dismiss action
 * for each of the four dialogs. The constructor takes the specific callback types and stores them
 * in the generic OneArgCallback, TwoArgCallback and NoArgAction fields, so each specific type must
 * be assignable to its field. Equality, hashing and text form cover all eight slots.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import functions.NoArgAction;
import functions.OneArgCallback;
import functions.TwoArgCallback;
import runtime.Intrinsics;

public final class ExportPickerCallbacks {
    public final OneArgCallback onStartDateSet;
    public final OneArgCallback onEndDateSet;
    public final TwoArgCallback onStartTimeSet;
    public final TwoArgCallback onEndTimeSet;
    public final NoArgAction onDismissStartDate;
    public final NoArgAction onDismissEndDate;
    public final NoArgAction onDismissStartTime;
    public final NoArgAction onDismissEndTime;

    /**
     * No argument is null-checked here, yet hashCode calls hashCode on every field, so all eight
     * must be non-null before an instance is hashed.
     */
    public ExportPickerCallbacks(StartDateSetCallback onStartDateSet, EndDateSetCallback onEndDateSet, StartTimeSetCallback onStartTimeSet, EndTimeSetCallback onEndTimeSet, StartDateDismissAction onDismissStartDate, EndDateDismissAction onDismissEndDate, StartTimeDismissAction onDismissStartTime, EndTimeDismissAction onDismissEndTime) {
        this.onStartDateSet = onStartDateSet;
        this.onEndDateSet = onEndDateSet;
        this.onStartTimeSet = onStartTimeSet;
        this.onEndTimeSet = onEndTimeSet;
        this.onDismissStartDate = onDismissStartDate;
        this.onDismissEndDate = onDismissEndDate;
        this.onDismissStartTime = onDismissStartTime;
        this.onDismissEndTime = onDismissEndTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportPickerCallbacks)) {
            return false;
        }
        ExportPickerCallbacks exportPickerCallbacks = (ExportPickerCallbacks) obj;
        // Slots are compared pairwise in declaration order; two bundles are equal only when all
        // eight match.
        if (!Intrinsics.areEqual(this.onStartDateSet, exportPickerCallbacks.onStartDateSet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onEndDateSet, exportPickerCallbacks.onEndDateSet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onStartTimeSet, exportPickerCallbacks.onStartTimeSet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onEndTimeSet, exportPickerCallbacks.onEndTimeSet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onDismissStartDate, exportPickerCallbacks.onDismissStartDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onDismissEndDate, exportPickerCallbacks.onDismissEndDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onDismissStartTime, exportPickerCallbacks.onDismissStartTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.onDismissEndTime, exportPickerCallbacks.onDismissEndTime);
    }

    public final int hashCode() {
        // Each step multiplies by 31 before adding the next field, so onStartDateSet ends up
        // weighted by 31^7 and onDismissEndTime by 1.
        return this.onDismissEndTime.hashCode() + ((this.onDismissStartTime.hashCode() + ((this.onDismissEndDate.hashCode() + ((this.onDismissStartDate.hashCode() + ((this.onEndTimeSet.hashCode() + ((this.onStartTimeSet.hashCode() + ((this.onEndDateSet.hashCode() + (this.onStartDateSet.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "ExportPickerCallbacks(onStartDateSet=" + this.onStartDateSet + ", onEndDateSet=" + this.onEndDateSet + ", onStartTimeSet=" + this.onStartTimeSet + ", onEndTimeSet=" + this.onEndTimeSet + ", onDismissStartDate=" + this.onDismissStartDate + ", onDismissEndDate=" + this.onDismissEndDate + ", onDismissStartTime=" + this.onDismissStartTime + ", onDismissEndTime=" + this.onDismissEndTime + ")";
    }
}
