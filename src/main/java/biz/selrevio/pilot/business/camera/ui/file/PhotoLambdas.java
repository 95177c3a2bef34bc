/*
 * Wraps the content from getFileBackIcon() in one ComposableLambda, which is created once at class
 * load and reused by every caller.
 */
package biz.selrevio.pilot.business.camera.ui.file;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PhotoLambdas {
	public static final ComposableLambda photoLambda =
			ComposableLambdaKt.composableLambdaInstance(1492592411, false, FileBackIconKt.getFileBackIcon());
}
