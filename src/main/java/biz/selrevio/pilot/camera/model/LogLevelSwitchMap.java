/*
 * Builds a table at class load that maps LogLevel ordinals to case numbers: DEBUG is 1, INFO 2,
 * WARNING 3 and ERROR 4.
 */
package biz.selrevio.pilot.camera.model;

import app.camera.LogLevel;

// Ordinal lookup table for switch statements over LogLevel.
public abstract class LogLevelSwitchMap {
	public static final int[] $SwitchMap$device$LogLevel;

	static {
		// Ordinals without an entry, such as one for a constant missing at run time, stay 0.
		int[] map = new int[LogLevel.values().length];
		try {
			map[LogLevel.DEBUG.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[LogLevel.INFO.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[LogLevel.WARNING.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			map[LogLevel.ERROR.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$device$LogLevel = map;
	}
}
