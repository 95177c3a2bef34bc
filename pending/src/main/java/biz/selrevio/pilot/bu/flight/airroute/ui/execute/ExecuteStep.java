package biz.selrevio.pilot.bu.flight.airroute.ui.execute;

import androidx.work.impl.model.f_2;

import z8.a_2;

/**
 * Declared in progression order, from INITIAL through uploading to MISSION_EXECUTING.
 */
public enum ExecuteStep {
    INITIAL,
    CHECKED,
    MISSION_UPLOADING,//任务上传中
    MISSION_UPLOADED, //任务上传完毕
    MISSION_EXECUTING; //执行中

    private static final a_2 $ENTRIES = f_2.A(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
