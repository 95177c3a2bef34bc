/*
 * Holds five shared Compose lambda holders. Each is created once when the class loads and wraps
 * the INSTANCE singleton of a separate class. Every reader of a field therefore gets the same
 * object, and no new holder is built on each use.
 */
package biz.selrevio.pilot.camera.ui;

public abstract class CameraComposables {
	public static final androidx.compose.runtime.internal.g_2 cameraLambda1 =
			new androidx.compose.runtime.internal.g_2(false, -1264603475, CameraRenderIcon.INSTANCE);
	public static final androidx.compose.runtime.internal.g_2 cameraLambda2 =
			new androidx.compose.runtime.internal.g_2(false, -1078249861, PipMinIcon.INSTANCE);
	public static final androidx.compose.runtime.internal.g_2 cameraLambda3 =
			new androidx.compose.runtime.internal.g_2(false, -2117583182, PipMapScaleIcon.INSTANCE);
	public static final androidx.compose.runtime.internal.g_2 cameraLambda4 =
			new androidx.compose.runtime.internal.g_2(false, 1385829060, PipScaleIcon.INSTANCE);
	public static final androidx.compose.runtime.internal.g_2 cameraLambda5 =
			new androidx.compose.runtime.internal.g_2(false, -1444299589, PipMinButton.INSTANCE);
}
