/*
 * Names the stages of running a route: initial state, checked, mission upload in progress, mission
 * uploaded and executing. A Kotlin EnumEntries list holds them in that order.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.execute;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ExecuteStep {
    INITIAL,
    CHECKED,
    MISSION_UPLOADING,//任务上传中
    MISSION_UPLOADED, //任务上传完毕
    MISSION_EXECUTING; //执行中

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
