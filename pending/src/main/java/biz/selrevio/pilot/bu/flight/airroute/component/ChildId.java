package biz.selrevio.pilot.bu.flight.airroute.component;

import androidx.work.impl.model.f_2;

import z8.a_2;

/**
 * Child sections under a component tab; getEntries returns one instance built once from values().
 */
public enum ChildId {
    IMU,
    COMPASS,
    SERVO,
    RC_IN,
    ADVANCED_TUNING;

    private static final a_2 $ENTRIES = f_2.A(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
