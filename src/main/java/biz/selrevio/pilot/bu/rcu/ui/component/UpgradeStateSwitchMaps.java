/*
 * Builds three independent int tables once, in the static initialiser, each sized to its enum's
 * current constant count and indexed by ordinal. Listed constants get case numbers counting from 1
 * in listing order; any other slot keeps Java's default 0, which a switch reading the table treats
 * as no matching case. The six stage cases, two module cases and four target cases are numbered
 * separately, so one number means different constants in different tables.
 */
package biz.selrevio.pilot.bu.rcu.ui.component;

import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareTarget;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.UpgradeStage;

// Ordinal lookup tables for switches over UpgradeState, DeviceModule and FirmwareTarget;
// constants missing at runtime stay unmapped.
@SuppressWarnings("all")
public abstract class UpgradeStateSwitchMaps {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$UpgradeState;
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$DeviceModule;
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$FirmwareTarget;

    static {
        int[] stateMapping = new int[UpgradeStage.values().length];
        // Each assignment sits in its own try so a constant absent from the loaded enum skips only
        // its own entry; e.g. if CHECKING's ordinal is 0, slot 0 becomes 1.
        try {
            stateMapping[UpgradeStage.CHECKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[UpgradeStage.CHECK_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[UpgradeStage.DOWNLOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[UpgradeStage.UPGRADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[UpgradeStage.COMPLETE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[UpgradeStage.FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$UpgradeState = stateMapping;
        // Sized from DeviceModule rather than UpgradeStage, since each table must have a slot for
        // every ordinal of its own enum.
        int[] moduleMapping = new int[DeviceModule.values().length];
        try {
            moduleMapping[DeviceModule.RCU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            moduleMapping[DeviceModule.SKY_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$DeviceModule = moduleMapping;
        int[] targetMapping = new int[FirmwareTarget.values().length];
        try {
            targetMapping[FirmwareTarget.GROUND_MCU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            targetMapping[FirmwareTarget.SKY_MCU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            targetMapping[FirmwareTarget.GROUND_IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            targetMapping[FirmwareTarget.SKY_IMAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$FirmwareTarget = targetMapping;
    }
}
