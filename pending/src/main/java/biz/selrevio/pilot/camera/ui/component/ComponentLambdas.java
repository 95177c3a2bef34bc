package biz.selrevio.pilot.camera.ui.component;

public abstract class ComponentLambdas {
	/**
	 * Built once at class load and shared, never recreated per use.
	 */
	public static final androidx.compose.runtime.internal.g_2 componentLambda1 =
			new androidx.compose.runtime.internal.g_2(false, 748557804, CancelButtonText.INSTANCE);
	public static final androidx.compose.runtime.internal.g_2 componentLambda2 =
			new androidx.compose.runtime.internal.g_2(false, 358698667, CancelButtonLabel.INSTANCE);
}
