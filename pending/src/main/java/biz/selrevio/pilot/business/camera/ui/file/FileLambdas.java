package biz.selrevio.pilot.business.camera.ui.file;

public abstract class FileLambdas {
	/**
	 * Created once when FileLambdas loads and reused by every caller.
	 */
	public static final androidx.compose.runtime.internal.g_2 fileLambda =
			new androidx.compose.runtime.internal.g_2(false, -104959264, ImageDownloadIcon.INSTANCE);
}
