/*
 * Builds four shared content holders when the class loads, each from a false flag, its own fixed
 * integer key and one icon singleton: the AI record count, auto, pro and flip icons.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import androidx.compose.runtime.internal.g_2;

public abstract class SettingOptionComposables {

	static {
		// These assignments come before the field declarations, which Java allows because the
		// static block only writes the fields and never reads them; all four are set before any
		// other code can read the class.
		firstOptionContent = new g_2(false, 1562145031, AiRecCountIcon.INSTANCE);
		secondOptionContent = new g_2(false, -647366268, AutoIcon.INSTANCE);
		thirdOptionContent = new g_2(false, -938418483, ProIcon.INSTANCE);
		fourthOptionContent = new g_2(false, 1037042234, FlipIconContent.INSTANCE);
	}

	public static final g_2 firstOptionContent;
	public static final g_2 secondOptionContent;
	public static final g_2 thirdOptionContent;
	public static final g_2 fourthOptionContent;
}
