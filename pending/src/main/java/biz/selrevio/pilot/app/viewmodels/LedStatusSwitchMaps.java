/*
 * Builds three lookup tables when the class loads. They turn enum ordinals into consecutive case
 * numbers: one for ESC fault types, one for remote-controller LED states and one for air-side LED
 * states. Each table is indexed by ordinal() and holds 1, 2, 3 and so on, in the order the
 * constants are listed here. Any constant not listed reads 0. A switch can then branch on the
 * table entry rather than on the ordinal, so the case numbers stay fixed even if the order of an
 * enum's constants changes.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.core.flycontrol.controller.microservices.esc.EscFaultType;
import biz.selrevio.protocol.bu.rcu.RcSystemLedStatus;
import biz.selrevio.protocol.bu.rcu.SkySystemLedStatus;

public abstract class LedStatusSwitchMaps {
    /**
     * Indexed by EscFaultType ordinal. LOW_VOLTAGE through OVER_CURRENT map to 1 through 11, so
     * STALL reads 8.
     */
    public static final int[] $SwitchMap$biz$siyi$core$flycontrol$controller$microservices$esc$EscFaultType;
    /**
     * Indexed by RcSystemLedStatus ordinal. The nineteen listed states map to 1 through 19: NONE
     * is 1 and GREEN_BLINK_1_25S_SIGNAL_LOW is 19.
     */
    public static final int[] $SwitchMap$biz$siyi$protocol$bu$rcu$RcSystemLedStatus;
    /**
     * Indexed by SkySystemLedStatus ordinal. NONE maps to 1 and GREEN_RED_RED_RED_TEMP_ALARM_L3
     * maps to 5.
     */
    public static final int[] $SwitchMap$biz$siyi$protocol$bu$rcu$SkySystemLedStatus;

    static {
        // Sized from values().length so that every ordinal is a valid index. Slots that are never
        // assigned keep 0, the default value in a new int array.
        int[] escFaults = new int[EscFaultType.values().length];
        // Each assignment has its own try. If a constant is absent from the enum at run time, the
        // NoSuchFieldError affects that entry only: the catch skips it, its slot stays 0, and the
        // remaining constants are still mapped.
        try {
            escFaults[EscFaultType.LOW_VOLTAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            escFaults[EscFaultType.OVER_VOLTAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            escFaults[EscFaultType.OP_AMP_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            escFaults[EscFaultType.MOSFET_SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            escFaults[EscFaultType.PHASE_LOSS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            escFaults[EscFaultType.THROTTLE_LOST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            escFaults[EscFaultType.THROTTLE_NOT_ZERO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            escFaults[EscFaultType.STALL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            escFaults[EscFaultType.ESC_OVER_TEMP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            escFaults[EscFaultType.CAP_OVER_TEMP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            escFaults[EscFaultType.OVER_CURRENT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // The final field is assigned once, only after all eleven assignments have been tried.
        $SwitchMap$biz$siyi$core$flycontrol$controller$microservices$esc$EscFaultType = escFaults;
        // Same pattern for remote-controller LED states. When all nineteen constants exist, each
        // gets a distinct number from 1 to 19.
        int[] rcStatuses = new int[RcSystemLedStatus.values().length];
        try {
            rcStatuses[RcSystemLedStatus.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.RED_SOLID_DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.RED_FAST_BLINK_BINDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.RED_SLOW_BLINK_FW_MISMATCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.RED_TRIPLE_BLINK_LINK_INIT_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.RED_QUAD_BLINK_STICK_CALIBRATION_REQUIRED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.RGB_SLOW_BLINK_VD_STARTING_OR_UPGRADING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.RGB_INTERVAL_BLINK_UPGRADING_AIR_UNIT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.YELLOW_SLOW_BLINK_VOLTAGE_ABNORMAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.YELLOW_DOUBLE_BLINK_BT_NOT_RECOGNIZED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.YELLOW_RED_TEMP_ALARM_L1.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.YELLOW_RED_RED_TEMP_ALARM_L2.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.YELLOW_RED_RED_RED_TEMP_ALARM_L3.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.YELLOW_TRIPLE_BLINK_VD_FW_MISMATCH.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.GREEN_SOLID_SIGNAL_100.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.GREEN_BLINK_1HZ_SIGNAL_99_95.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.GREEN_BLINK_3_5S_SIGNAL_75_50.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.GREEN_BLINK_3_10S_SIGNAL_50_25.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            rcStatuses[RcSystemLedStatus.GREEN_BLINK_1_25S_SIGNAL_LOW.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$protocol$bu$rcu$RcSystemLedStatus = rcStatuses;
        // Air-side LED table, with five entries numbered 1 to 5.
        int[] skyStatuses = new int[SkySystemLedStatus.values().length];
        try {
            skyStatuses[SkySystemLedStatus.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            skyStatuses[SkySystemLedStatus.YELLOW_BLINK_VOLTAGE_ALARM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            skyStatuses[SkySystemLedStatus.GREEN_RED_TEMP_ALARM_L1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            skyStatuses[SkySystemLedStatus.GREEN_RED_RED_TEMP_ALARM_L2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            skyStatuses[SkySystemLedStatus.GREEN_RED_RED_RED_TEMP_ALARM_L3.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$protocol$bu$rcu$SkySystemLedStatus = skyStatuses;
    }
}
