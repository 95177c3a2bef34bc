/*
 * Bundles the seven Kotlin function objects the export UI calls: an export action taking three
 * arguments, a range-count query taking two, and five no-argument actions. The constructor rejects
 * any null, so equals and hashCode use every field without null handling. Two bundles are equal
 * only when each of the seven functions compares equal through its own equals.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ExportUiActions {
    public final Function3 onExport;
    public final Function0 onResetExportState;
    public final Function0 onLoadDataStats;
    public final Function0 onClearData;
    public final Function2 onQueryExportRangeCount;
    public final Function0 onClearExportRangeCount;
    public final Function0 onLoadAvailableExportDays;

    public ExportUiActions(Function3 onExport, Function0 onResetExportState, Function0 onLoadDataStats, Function0 onClearData, Function2 onQueryExportRangeCount, Function0 onClearExportRangeCount, Function0 onLoadAvailableExportDays) {
        // Each check throws at construction, naming the offending parameter, rather than letting a
        // null surface later in hashCode.
        Intrinsics.checkNotNullParameter(onExport, "onExport");
        Intrinsics.checkNotNullParameter(onResetExportState, "onResetExportState");
        Intrinsics.checkNotNullParameter(onLoadDataStats, "onLoadDataStats");
        Intrinsics.checkNotNullParameter(onClearData, "onClearData");
        Intrinsics.checkNotNullParameter(onQueryExportRangeCount, "onQueryExportRangeCount");
        Intrinsics.checkNotNullParameter(onClearExportRangeCount, "onClearExportRangeCount");
        Intrinsics.checkNotNullParameter(onLoadAvailableExportDays, "onLoadAvailableExportDays");
        this.onExport = onExport;
        this.onResetExportState = onResetExportState;
        this.onLoadDataStats = onLoadDataStats;
        this.onClearData = onClearData;
        this.onQueryExportRangeCount = onQueryExportRangeCount;
        this.onClearExportRangeCount = onClearExportRangeCount;
        this.onLoadAvailableExportDays = onLoadAvailableExportDays;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportUiActions)) {
            return false;
        }
        ExportUiActions exportUiActions = (ExportUiActions) obj;
        // Comparison runs in declaration order and stops at the first function that differs.
        if (!Intrinsics.areEqual(this.onExport, exportUiActions.onExport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onResetExportState, exportUiActions.onResetExportState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onLoadDataStats, exportUiActions.onLoadDataStats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClearData, exportUiActions.onClearData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onQueryExportRangeCount, exportUiActions.onQueryExportRangeCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClearExportRangeCount, exportUiActions.onClearExportRangeCount)) {
            return false;
        }
        return Intrinsics.areEqual(this.onLoadAvailableExportDays, exportUiActions.onLoadAvailableExportDays);
    }

    public final int hashCode() {
        // A fold with multiplier 31 in declaration order: onExport's hash is weighted by 31^6 and
        // onLoadAvailableExportDays's by 1, so the same functions placed in different slots
        // usually hash differently.
        return this.onLoadAvailableExportDays.hashCode() + ((this.onClearExportRangeCount.hashCode() + ((this.onQueryExportRangeCount.hashCode() + ((this.onClearData.hashCode() + ((this.onLoadDataStats.hashCode() + ((this.onResetExportState.hashCode() + (this.onExport.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Lists every field in declaration order; each function prints through its own toString.
        return "ExportUiActions(onExport=" + this.onExport + ", onResetExportState=" + this.onResetExportState + ", onLoadDataStats=" + this.onLoadDataStats + ", onClearData=" + this.onClearData + ", onQueryExportRangeCount=" + this.onQueryExportRangeCount + ", onClearExportRangeCount=" + this.onClearExportRangeCount + ", onLoadAvailableExportDays=" + this.onLoadAvailableExportDays + ")";
    }
}
