/*
 * Fills the table once at class load, mapping the ordinals of STRETCH, CONTAIN and COVER to case
 * numbers 1, 2 and 3.
 */
package biz.selrevio.pilot.camera.ui;

// Ordinal lookup table for switch statements over ScaleMode.
public abstract class ScaleModeSwitchMap {
	public static final int[] $SwitchMap$biz$siyi$pilot$bu$camera$ui$ScaleMode;

	static {
		// Any ordinal left unset, including one for a constant missing at run time, keeps the
		// default 0.
		int[] map = new int[ScaleMode.values().length];
		try {
			map[ScaleMode.STRETCH.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[ScaleMode.CONTAIN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[ScaleMode.COVER.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$biz$siyi$pilot$bu$camera$ui$ScaleMode = map;
	}
}
