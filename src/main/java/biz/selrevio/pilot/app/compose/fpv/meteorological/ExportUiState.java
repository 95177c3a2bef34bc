/*
 * Holds an immutable snapshot for the export UI: the screen state, optional data statistics, an
 * optional count for the export range, and the set of days available for export. dataStats and
 * exportRangeCount may be null, and hashCode maps a null in either one to 0. exportState and
 * availableExportDays are hashed directly, so they must be non-null for hashing.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import biz.selrevio.pilot.app.viewmodels.ScreenState;
import biz.selrevio.pilot.airspace.database.DataStats;

import java.util.Objects;
import java.util.Set;

public final class ExportUiState {
    public final ScreenState exportState;
    public final DataStats dataStats;
    /**
     * Boxed Long so it can be null. equals treats two nulls as equal.
     */
    public final Long exportRangeCount;
    public final Set availableExportDays;

    public ExportUiState(ScreenState exportState, DataStats dataStats, Long exportRangeCount, Set availableExportDays) {
        this.exportState = exportState;
        this.dataStats = dataStats;
        this.exportRangeCount = exportRangeCount;
        this.availableExportDays = availableExportDays;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExportUiState)) {
            return false;
        } else {
            ExportUiState that = (ExportUiState)other;
            if (!Objects.equals(this.exportState, that.exportState)) {
                return false;
            } else if (!Objects.equals(this.dataStats, that.dataStats)) {
                return false;
            } else if (!Objects.equals(this.exportRangeCount, that.exportRangeCount)) {
                return false;
            } else {
                return Objects.equals(this.availableExportDays, that.availableExportDays);
            }
        }
    }

    /**
     * Computes ((exportState*31 + dataStats)*31 + exportRangeCount)*31 + availableExportDays, with
     * int overflow wrapping. When both optional fields are null, this reduces to
     * exportState.hashCode()*29791 + availableExportDays.hashCode().
     */
    @Override
    public final int hashCode() {
        int rangeHash = 0;
        int stateHash = this.exportState.hashCode() * 31;
        int result;
        if (this.dataStats == null) {
            result = 0;
        } else {
            result = this.dataStats.hashCode();
        }

        result += stateHash;
        result *= 31;
        Long rangeCount = this.exportRangeCount;
        if (rangeCount != null) {
            rangeHash = rangeCount.hashCode();
        }

        return (result + rangeHash) * 31 + this.availableExportDays.hashCode();
    }

    @Override
    public final String toString() {
        return "ExportUiState(exportState=" + this.exportState + ", dataStats=" + this.dataStats + ", exportRangeCount=" + this.exportRangeCount + ", availableExportDays=" + this.availableExportDays + ")";
    }
}
