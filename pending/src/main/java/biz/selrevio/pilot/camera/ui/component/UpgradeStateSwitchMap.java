/*
 * Maps each UpgradeState ordinal to a case number once at class load: INIT is 1, TRANSFERRING is
 * 2, and so on up to FAILED_PATH_NOT_FOUND at 8, for use by a switch.
 */
package biz.selrevio.pilot.camera.ui.component;

import device.UpgradeState;

// Ordinal lookup table for switch statements over UpgradeState.
public abstract class UpgradeStateSwitchMap {
	public static final int[] $SwitchMap$device$UpgradeState;

	static {
		int[] map = new int[UpgradeState.values().length];
		// Each assignment has its own try block. A constant absent at run time throws
		// NoSuchFieldError only for its own line, so that slot stays 0 while the other slots are
		// still filled.
		try {
			map[UpgradeState.INIT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[UpgradeState.TRANSFERRING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[UpgradeState.TRANSFERRING_END.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			map[UpgradeState.SIGNATURE_VERIFIED.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			map[UpgradeState.SUCCEED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			map[UpgradeState.SIGNATURE_FAILED.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			map[UpgradeState.FAILED_UNKNOWN.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			map[UpgradeState.FAILED_PATH_NOT_FOUND.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$device$UpgradeState = map;
	}
}
