/*
 * Creates two Compose lambda holders once at class load, one around DecreaseIcon.INSTANCE and one
 * around IncreaseIcon.INSTANCE, and every caller shares them.
 */
package biz.selrevio.pilot.camera.ui.component;

public abstract class ProgressLambdas {
	public static final androidx.compose.runtime.internal.g_2 progressLambda1 =
			new androidx.compose.runtime.internal.g_2(false, 1717626110, DecreaseIcon.INSTANCE);
	public static final androidx.compose.runtime.internal.g_2 progressLambda2 =
			new androidx.compose.runtime.internal.g_2(false, -1173078283, IncreaseIcon.INSTANCE);
}
