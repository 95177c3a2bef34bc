/*
 * Exposes shared composable content: one icon wrapped in a ComposableLambda, and two bodies that
 * take a RowScope, a Composer and an Integer.
 */
package biz.selrevio.pilot.business.camera.ui.file;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FileListLambdas {
	/**
	 * Three shared instances built once at class load.
	 */
	public static final ComposableLambda fileListLambda1 =
			ComposableLambdaKt.composableLambdaInstance(1468140393, false, FileBackIconLegacyKt.getFileBackIconLegacy());
	/**
	 * These two are not wrapped again. Each field holds exactly the object its getter returns at
	 * class load.
	 */
	public static final Function3<RowScope, Composer, Integer, Unit> fileListLambda2 =
			DeleteTextButtonKt.getDeleteTextButton();
	public static final Function3<RowScope, Composer, Integer, Unit> fileListLambda3 =
			DownloadTextButtonKt.getDownloadTextButton();
}
