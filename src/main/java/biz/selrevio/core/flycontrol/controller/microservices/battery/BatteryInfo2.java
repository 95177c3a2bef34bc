/*
 * Immutable snapshot of one battery's readings and settings. It covers cell voltages, pack
 * voltage, temperature, charge, capacity, cycle count, the low and critical voltage thresholds
 * with their modes, the arming voltage and reported values. copy$default builds a changed copy,
 * taking each field either from a source instance or from an argument according to a bit mask.
 * equals, hashCode and toString use all sixteen fields, so snapshots with the same values compare
 * equal.
 */
package biz.selrevio.core.flycontrol.controller.microservices.battery;

import androidx.compose.foundation.text.m1_2;

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BatteryInfo2 {
    public final float armVolt;
    public final float batteryCapacity;
    public final int batteryId;
    public final int batteryMonitor;
    /**
     * Null when unset, as in the no-argument constructor; equals compares it by reference.
     */
    public final ControlMode lowVoltSafeMode;
    /**
     * Never null: the constructor and copy$default both check it, and the no-argument constructor
     * uses an empty list.
     */
    public final List cellVoltList;
    /**
     * Null when unset, as in the no-argument constructor; equals compares it by reference.
     */
    public final FailsafeAction criticalBatteryFailSafeMode;
    public final float criticalLowVolt;
    public final int currentBattery;
    public final int cycleCount;
    public final float lowVolt;
    public final float reportCurrentBattery;
    public final float reportVoltageBattery;
    /**
     * Null when unknown; it is the only boxed number here, and equals compares it with areEqual so
     * null matches null.
     */
    public final Integer stateOfHealth;
    public final float temperature;
    public final float voltage;

    public BatteryInfo2() {
        // Defaults: every number is 0, the cell list is empty, and both modes and stateOfHealth
        // are null.
        this(0, CollectionsKt.emptyList(), 0.0f, 0.0f, 0, 0.0f, 0, 0, 0.0f, 0.0f, null, null, 0.0f, 0.0f, 0.0f, null);
    }

    // Copies the given info; each set bit of the mask takes the value from the source instead of the argument.
    public static BatteryInfo2 copy$default(BatteryInfo2 batteryInfo2, int batteryId, List cellVoltList, float voltage, float temperature, int currentBattery, float batteryCapacity, int batteryMonitor, int cycleCount, float lowVolt, float criticalLowVolt, ControlMode lowVoltSafeMode, FailsafeAction criticalBatteryFailSafeMode, float armVolt, float reportVoltageBattery, float reportCurrentBattery, Integer stateOfHealth, int mask) {
        // Bits follow parameter order, from 1 for batteryId up to 32768 for stateOfHealth. For
        // example, mask 6 (2 | 4) keeps the source's cellVoltList and voltage and takes the rest
        // from the arguments. Mask 65535 sets all sixteen bits and gives a copy equal to the
        // source.
        if ((mask & 1) != 0) {
            batteryId = batteryInfo2.batteryId;
        }
        if ((mask & 2) != 0) {
            cellVoltList = batteryInfo2.cellVoltList;
        }
        if ((mask & 4) != 0) {
            voltage = batteryInfo2.voltage;
        }
        if ((mask & 8) != 0) {
            temperature = batteryInfo2.temperature;
        }
        if ((mask & 16) != 0) {
            currentBattery = batteryInfo2.currentBattery;
        }
        if ((mask & 32) != 0) {
            batteryCapacity = batteryInfo2.batteryCapacity;
        }
        if ((mask & 64) != 0) {
            batteryMonitor = batteryInfo2.batteryMonitor;
        }
        if ((mask & 128) != 0) {
            cycleCount = batteryInfo2.cycleCount;
        }
        if ((mask & 256) != 0) {
            lowVolt = batteryInfo2.lowVolt;
        }
        if ((mask & 512) != 0) {
            criticalLowVolt = batteryInfo2.criticalLowVolt;
        }
        if ((mask & 1024) != 0) {
            lowVoltSafeMode = batteryInfo2.lowVoltSafeMode;
        }
        if ((mask & 2048) != 0) {
            criticalBatteryFailSafeMode = batteryInfo2.criticalBatteryFailSafeMode;
        }
        if ((mask & 4096) != 0) {
            armVolt = batteryInfo2.armVolt;
        }
        if ((mask & 8192) != 0) {
            reportVoltageBattery = batteryInfo2.reportVoltageBattery;
        }
        if ((mask & 16384) != 0) {
            reportCurrentBattery = batteryInfo2.reportCurrentBattery;
        }
        if ((mask & 32768) != 0) {
            stateOfHealth = batteryInfo2.stateOfHealth;
        }
        // A null cellVoltList argument with bit 2 clear fails here, before the constructor runs
        // its own check.
        Intrinsics.checkNotNullParameter(cellVoltList, "cellVoltList");
        // The source is left unchanged; a new instance is built even when every bit is set.
        return new BatteryInfo2(batteryId, cellVoltList, voltage, temperature, currentBattery, batteryCapacity, batteryMonitor, cycleCount, lowVolt, criticalLowVolt, lowVoltSafeMode, criticalBatteryFailSafeMode, armVolt, reportVoltageBattery, reportCurrentBattery, stateOfHealth);
    }

    /**
     * Returns the list object passed to the constructor itself, so if that list is mutable,
     * changes to it alter equals, hashCode and toString results.
     */
    public final List getCellVoltList() {
        return this.cellVoltList;
    }

    public final float getVoltage() {
        return this.voltage;
    }

    public final float getTemperature() {
        return this.temperature;
    }

    public final int getCurrentBattery() {
        return this.currentBattery;
    }

    public final float getBatteryCapacity() {
        return this.batteryCapacity;
    }

    public final int getBatteryMonitor() {
        return this.batteryMonitor;
    }

    public final int getCycleCount() {
        return this.cycleCount;
    }

    public final float getLowVolt() {
        return this.lowVolt;
    }

    public final float getCriticalLowVolt() {
        return this.criticalLowVolt;
    }

    public final ControlMode getLowVoltSafeMode() {
        return this.lowVoltSafeMode;
    }

    public final FailsafeAction getCriticalBatteryFailSafeMode() {
        return this.criticalBatteryFailSafeMode;
    }

    public final float getArmVolt() {
        return this.armVolt;
    }

    public final float getReportVoltageBattery() {
        return this.reportVoltageBattery;
    }

    public final float getReportCurrentBattery() {
        return this.reportCurrentBattery;
    }

    /**
     * Returns null when no value was given, as with the no-argument constructor.
     */
    public final Integer getStateOfHealth() {
        return this.stateOfHealth;
    }

    public BatteryInfo2(int batteryId, List cellVoltList, float voltage, float temperature, int currentBattery, float batteryCapacity, int batteryMonitor, int cycleCount, float lowVolt, float criticalLowVolt, ControlMode lowVoltSafeMode, FailsafeAction criticalBatteryFailSafeMode, float armVolt, float reportVoltageBattery, float reportCurrentBattery, Integer stateOfHealth) {
        // Checked first, so a null list fails before any field is set.
        Intrinsics.checkNotNullParameter(cellVoltList, "cellVoltList");
        this.batteryId = batteryId;
        this.cellVoltList = cellVoltList;
        this.voltage = voltage;
        this.temperature = temperature;
        this.currentBattery = currentBattery;
        this.batteryCapacity = batteryCapacity;
        this.batteryMonitor = batteryMonitor;
        this.cycleCount = cycleCount;
        this.lowVolt = lowVolt;
        this.criticalLowVolt = criticalLowVolt;
        this.lowVoltSafeMode = lowVoltSafeMode;
        this.criticalBatteryFailSafeMode = criticalBatteryFailSafeMode;
        this.armVolt = armVolt;
        this.reportVoltageBattery = reportVoltageBattery;
        this.reportCurrentBattery = reportCurrentBattery;
        this.stateOfHealth = stateOfHealth;
    }

    @Override
    public final int hashCode() {
        // The hash is built in field order, each step scaled by 31: batteryId's hash times 31
        // starts it, and each later step takes the running value as input.
        int batteryIdVal = Integer.hashCode(this.batteryId) * 31;
        int cellList = m1_2.f(this.cellVoltList, batteryIdVal, 31);
        int voltageVal = androidx.activity.b_2.c(this.voltage, cellList, 31);
        int temperatureVal = androidx.activity.b_2.c(this.temperature, voltageVal, 31);
        int currentVal = androidx.activity.b_2.d(this.currentBattery, temperatureVal, 31);
        int capacityVal = androidx.activity.b_2.c(this.batteryCapacity, currentVal, 31);
        int monitorVal = androidx.activity.b_2.d(this.batteryMonitor, capacityVal, 31);
        int cycleVal = androidx.activity.b_2.d(this.cycleCount, monitorVal, 31);
        int lowVoltVal = androidx.activity.b_2.c(this.lowVolt, cycleVal, 31);
        int criticalVal = androidx.activity.b_2.c(this.criticalLowVolt, lowVoltVal, 31);
        ControlMode lowVoltMode = this.lowVoltSafeMode;
        // A null mode adds 0, so with lowVoltSafeMode null this is just criticalVal * 31; the
        // failsafe step below works the same way.
        int lowVoltModeVal = (criticalVal + (lowVoltMode == null ? 0 : lowVoltMode.hashCode())) * 31;
        FailsafeAction failsafe = this.criticalBatteryFailSafeMode;
        int failsafeVal = (lowVoltModeVal + (failsafe == null ? 0 : failsafe.hashCode())) * 31;
        int armVal = androidx.activity.b_2.c(this.armVolt, failsafeVal, 31);
        int reportVoltVal = androidx.activity.b_2.c(this.reportVoltageBattery, armVal, 31);
        int reportCurrentVal = androidx.activity.b_2.c(this.reportCurrentBattery, reportVoltVal, 31);
        Integer stateHealthVal = this.stateOfHealth;
        // stateOfHealth is added last without the factor 31, and a null value adds 0.
        return reportCurrentVal + (stateHealthVal != null ? stateHealthVal.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Output starts with "BatteryInfo(" and lists all sixteen fields in constructor order;
        // null modes and a null stateOfHealth print as null.
        return "BatteryInfo(batteryId=" + this.batteryId + ", cellVoltList=" + this.cellVoltList + ", voltage=" + this.voltage + ", temperature=" + this.temperature + ", currentBattery=" + this.currentBattery + ", batteryCapacity=" + this.batteryCapacity + ", batteryMonitor=" + this.batteryMonitor + ", cycleCount=" + this.cycleCount + ", lowVolt=" + this.lowVolt + ", criticalLowVolt=" + this.criticalLowVolt + ", lowVoltSafeMode=" + this.lowVoltSafeMode + ", criticalBatteryFailSafeMode=" + this.criticalBatteryFailSafeMode + ", armVolt=" + this.armVolt + ", reportVoltageBattery=" + this.reportVoltageBattery + ", reportCurrentBattery=" + this.reportCurrentBattery + ", stateOfHealth=" + this.stateOfHealth + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object returns true at once; anything that is not a BatteryInfo2, null
        // included, is unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryInfo2)) {
            return false;
        }
        BatteryInfo2 other = (BatteryInfo2) obj;
        // Fields are compared in constructor order, and the first difference returns false.
        if (this.batteryId != other.batteryId) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise uses List.equals, so lists must match
        // element by element in order.
        if (!Intrinsics.areEqual(this.cellVoltList, other.cellVoltList)) {
            return false;
        }
        // Float.compare is used instead of ==, so two NaN values count as equal while 0.0f and
        // -0.0f do not.
        if (Float.compare(this.voltage, other.voltage) != 0) {
            return false;
        }
        if (Float.compare(this.temperature, other.temperature) != 0) {
            return false;
        }
        if (this.currentBattery != other.currentBattery) {
            return false;
        }
        if (Float.compare(this.batteryCapacity, other.batteryCapacity) != 0) {
            return false;
        }
        if (this.batteryMonitor != other.batteryMonitor) {
            return false;
        }
        if (this.cycleCount != other.cycleCount) {
            return false;
        }
        if (Float.compare(this.lowVolt, other.lowVolt) != 0) {
            return false;
        }
        if (Float.compare(this.criticalLowVolt, other.criticalLowVolt) != 0) {
            return false;
        }
        // Both modes are compared by reference; two nulls count as equal.
        if (this.lowVoltSafeMode != other.lowVoltSafeMode) {
            return false;
        }
        if (this.criticalBatteryFailSafeMode != other.criticalBatteryFailSafeMode) {
            return false;
        }
        if (Float.compare(this.armVolt, other.armVolt) != 0) {
            return false;
        }
        if (Float.compare(this.reportVoltageBattery, other.reportVoltageBattery) != 0) {
            return false;
        }
        if (Float.compare(this.reportCurrentBattery, other.reportCurrentBattery) != 0) {
            return false;
        }
        // areEqual lets a null stateOfHealth match only another null.
        if (!Intrinsics.areEqual(this.stateOfHealth, other.stateOfHealth)) {
            return false;
        }
        return true;
    }
}
