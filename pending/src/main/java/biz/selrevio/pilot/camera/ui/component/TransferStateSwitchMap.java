/*
 * Fills a table once at class load that maps each TransferState ordinal to a case number from 1 to
 * 8, in the order listed from INIT to CANCELED. A switch can then branch on that number.
 */
package biz.selrevio.pilot.camera.ui.component;

import firmware.TransferState;

// Ordinal lookup table for switch statements over TransferState.
public abstract class TransferStateSwitchMap {
	public static final int[] $SwitchMap$firmware$TransferState;

	static {
		// The length comes from values(), so every ordinal is a valid index. An ordinal with no
		// entry keeps 0, which no numbered case matches.
		int[] map = new int[TransferState.values().length];
		try {
			map[TransferState.INIT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[TransferState.TRANSFERRING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[TransferState.TRANSFERRED_SUCCEED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			map[TransferState.UPGRADING.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			map[TransferState.SUCCEED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			map[TransferState.FAILED_TIMEOUT.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			map[TransferState.FAILED_FIRMWARE_INVALID.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			map[TransferState.CANCELED.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$firmware$TransferState = map;
	}
}
