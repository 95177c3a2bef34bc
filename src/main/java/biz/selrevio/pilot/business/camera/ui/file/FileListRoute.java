/*
 * Defines the file-list navigation route as one shared instance. Its pattern is
 * filelist/{mediatype}, with a single argument named mediatype that is configured by
 * NavArgumentConfig.INSTANCE.
 */
package biz.selrevio.pilot.business.camera.ui.file;

import java.util.List;

import biz.selrevio.pilot.app.compose.NavRoute;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

public final class FileListRoute extends NavRoute {
	public static final FileListRoute fileListRoute =
			new FileListRoute(
					"filelist/{mediatype}",
					CollectionsKt.listOf(NamedNavArgumentKt.navArgument("mediatype", NavArgumentConfig.INSTANCE))
			);

	public FileListRoute(final String route, final List arguments) {
		super(route, arguments);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			// Any two FileListRoute objects compare equal whatever their route or arguments, and
			// the constant hashCode keeps that consistent.
			if (!(other instanceof FileListRoute)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		return 1608586066;
	}

	@Override
	public String toString() {
		return "FileList";
	}
}
