package biz.selrevio.pilot.business.camera.ui.file;

public abstract class FileListLambdas {
	/**
	 * Three shared instances built once at class load, each pairing an INSTANCE singleton with its
	 * own int.
	 */
	public static final androidx.compose.runtime.internal.g_2 fileListLambda1 =
			new androidx.compose.runtime.internal.g_2(false, 1468140393, FileBackIconLegacy.INSTANCE);
	public static final androidx.compose.runtime.internal.g_2 fileListLambda2 =
			new androidx.compose.runtime.internal.g_2(false, 831437001, DeleteTextButton.INSTANCE);
	public static final androidx.compose.runtime.internal.g_2 fileListLambda3 =
			new androidx.compose.runtime.internal.g_2(false, 1590104477, DownloadTextButton.INSTANCE);
}
