/*
 * Builds a table once, at class load, from each LogEntryState ordinal to a fixed case number from
 * 1 to 5, so a switch can branch on small integers instead of on the enum.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import biz.selrevio.core.flycontrol.controller.microservices.log.LogEntryState;

public abstract class LogStatusSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$core$flycontrol$controller$microservices$log$LogEntryState;

    static {
        // The array has one slot per current constant, so any ordinal indexes it safely, and an
        // ordinal without an entry stays 0.
        int[] statusMap = new int[LogEntryState.values().length];
        // A constant that is missing at run time raises NoSuchFieldError, which is caught so the
        // other entries still get filled in.
        try {
            statusMap[LogEntryState.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            statusMap[LogEntryState.DOWNLOADING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            statusMap[LogEntryState.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            statusMap[LogEntryState.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            statusMap[LogEntryState.CANCELED.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$biz$siyi$core$flycontrol$controller$microservices$log$LogEntryState = statusMap;
    }
}
