/*
 * Carries the inputs of one export start or end date picker as an immutable value: the time zone,
 * today's date, an optional earliest date, the set of days that have export data, the
 * selectability rules as a cf, an optional preselected instant in milliseconds, and a PortRange of
 * years. Equality, hashing and text form cover all seven fields, so two models built from the same
 * inputs compare equal.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import androidx.compose.material3.cf;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Set;

import ranges.PortRange;
import runtime.Intrinsics;

/**
 * 单个导出开始/结束日期 DatePicker 所需的最小业务数据（与 DatePicker 无关的可比较对象）。
 */
public final class ExportDatePickerModel {
    public final ZoneId zone;
    public final LocalDate todayLocal;
    public final LocalDate minLocalDate;
    /**
     * Raw Set; ExportSelectableDates reads its entries as strings, and here it takes part in
     * equals and hashCode through the Set's own equality.
     */
    public final Set availableExportDays;
    public final cf selectableDates;
    /**
     * May be null, meaning no preselected value; hashCode counts a null here as 0.
     */
    public final Long initialSelectedMillis;
    public final PortRange yearRange;

    public ExportDatePickerModel(ZoneId zone,
                                 LocalDate todayLocal,
                                 LocalDate minLocalDate,
                                 Set availableExportDays,
                                 cf selectableDates,
                                 Long initialSelectedMillis,
                                 PortRange yearRange) {
        // Only these three references are null-checked; minLocalDate and initialSelectedMillis may
        // be null, and hashCode maps each null to 0.
        Intrinsics.checkNotNullParameter(availableExportDays, "availableExportDays");
        Intrinsics.checkNotNullParameter(selectableDates, "selectableDates");
        Intrinsics.checkNotNullParameter(yearRange, "yearRange");
        this.zone = zone;
        this.todayLocal = todayLocal;
        this.minLocalDate = minLocalDate;
        this.availableExportDays = availableExportDays;
        this.selectableDates = selectableDates;
        this.initialSelectedMillis = initialSelectedMillis;
        this.yearRange = yearRange;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportDatePickerModel)) {
            return false;
        }
        ExportDatePickerModel exportDatePickerModel = (ExportDatePickerModel) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.zone, exportDatePickerModel.zone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.todayLocal, exportDatePickerModel.todayLocal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minLocalDate, exportDatePickerModel.minLocalDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableExportDays, exportDatePickerModel.availableExportDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectableDates, exportDatePickerModel.selectableDates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialSelectedMillis, exportDatePickerModel.initialSelectedMillis)) {
            return false;
        }
        return Intrinsics.areEqual(this.yearRange, exportDatePickerModel.yearRange);
    }

    public final int hashCode() {
        // A fold with multiplier 31 in declaration order: with zone hash z and todayLocal hash t,
        // the seed is (t + 31z) * 31, before minLocalDate's hash is added (or 0 when it is null).
        int hashCode = (this.todayLocal.hashCode() + (this.zone.hashCode() * 31)) * 31;
        LocalDate localDate = this.minLocalDate;
        int hashCode2 = (this.selectableDates.hashCode() + ((this.availableExportDays.hashCode() + ((hashCode + (localDate == null ? 0 : localDate.hashCode())) * 31)) * 31)) * 31;
        Long millis = this.initialSelectedMillis;
        return this.yearRange.hashCode() + ((hashCode2 + (millis != null ? millis.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "ExportDatePickerModel(zone=" + this.zone + ", todayLocal=" + this.todayLocal + ", minLocalDate=" + this.minLocalDate + ", availableExportDays=" + this.availableExportDays + ", selectableDates=" + this.selectableDates + ", initialSelectedMillis=" + this.initialSelectedMillis + ", yearRange=" + this.yearRange + ")";
    }
}
