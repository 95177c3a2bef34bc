package biz.selrevio.pilot.business.camera.ui.file;

public abstract class PhotoLambdas {
	/**
	 * Built once at class load; every use gets this same instance.
	 */
	public static final androidx.compose.runtime.internal.g_2 photoLambda =
			new androidx.compose.runtime.internal.g_2(false, 1492592411, FileBackIcon.INSTANCE);
}
