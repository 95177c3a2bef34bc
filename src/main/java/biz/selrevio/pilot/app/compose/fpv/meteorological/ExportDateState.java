/*
 * Holds the Compose state behind the export period picker: two MutableState holders whose values
 * are the start and end Calendar, and four holding whether each date or time dialog is shown. The
 * getters read through getValue, so a composable calling them is recomposed when the stored
 * Calendar changes.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import androidx.compose.runtime.MutableState;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * 导出时段选择器的状态与 UI 内状态（开始/结束日期、时间及弹窗可见性等）。
 */
public final class ExportDateState {
    public final MutableState startDateState;
    public final MutableState endDateState;
    public final MutableState showStartDateState;
    public final MutableState showEndDateState;
    public final MutableState showStartTimeState;
    public final MutableState showEndTimeState;

    public ExportDateState(MutableState startDateState, MutableState endDateState, MutableState showStartDateState, MutableState showEndDateState, MutableState showStartTimeState, MutableState showEndTimeState) {
        // All six holders must be non-null; each check throws at construction, naming the
        // parameter, instead of failing later on first read.
        Intrinsics.checkNotNullParameter(startDateState, "startDateState");
        Intrinsics.checkNotNullParameter(endDateState, "endDateState");
        Intrinsics.checkNotNullParameter(showStartDateState, "showStartDateState");
        Intrinsics.checkNotNullParameter(showEndDateState, "showEndDateState");
        Intrinsics.checkNotNullParameter(showStartTimeState, "showStartTimeState");
        Intrinsics.checkNotNullParameter(showEndTimeState, "showEndTimeState");
        this.startDateState = startDateState;
        this.endDateState = endDateState;
        this.showStartDateState = showStartDateState;
        this.showEndDateState = showEndDateState;
        this.showStartTimeState = showStartTimeState;
        this.showEndTimeState = showEndTimeState;
    }

    public final Calendar getEndDate() {
        // The cast assumes the holder stores a Calendar; any other value throws
        // ClassCastException, while a null value comes back as null.
        return (Calendar) this.endDateState.getValue();
    }

    public final Calendar getStartDate() {
        return (Calendar) this.startDateState.getValue();
    }
}
