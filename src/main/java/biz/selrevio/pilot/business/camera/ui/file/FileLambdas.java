/*
 * Wraps the content from getImageDownloadIcon() in one ComposableLambda, which is made at class
 * load and shared by all callers.
 */
package biz.selrevio.pilot.business.camera.ui.file;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FileLambdas {
	public static final ComposableLambda fileLambda =
			ComposableLambdaKt.composableLambdaInstance(-104959264, false, ImageDownloadIconKt.getImageDownloadIcon());
}
