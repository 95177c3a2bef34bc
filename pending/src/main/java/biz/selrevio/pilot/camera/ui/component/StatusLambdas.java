/*
 * Keeps one shared Compose lambda holder around CancelButton.INSTANCE, built at class load.
 */
package biz.selrevio.pilot.camera.ui.component;

public abstract class StatusLambdas {
	public static final androidx.compose.runtime.internal.g_2 statusLambda =
			new androidx.compose.runtime.internal.g_2(false, 215158227, CancelButton.INSTANCE);
}
