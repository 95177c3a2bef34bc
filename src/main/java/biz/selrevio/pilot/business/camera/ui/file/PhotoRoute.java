/*
 * Defines the photo navigation route as one shared instance. Its pattern is photo/{index}, and its
 * single index argument is set up by NavArgumentTypeSetter.INSTANCE.
 */
package biz.selrevio.pilot.business.camera.ui.file;

import java.util.List;

import biz.selrevio.pilot.app.compose.NavRoute;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

public final class PhotoRoute extends NavRoute {
	public static final PhotoRoute photoRoute =
			new PhotoRoute(
					"photo/{index}",
					CollectionsKt.listOf(NamedNavArgumentKt.navArgument("index", NavArgumentTypeSetter.INSTANCE))
			);

	public PhotoRoute(final String route, final List arguments) {
		super(route, arguments);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			// Type alone decides equality: every PhotoRoute equals every other, which matches the
			// fixed hash code below.
			if (!(other instanceof PhotoRoute)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		return 1744059930;
	}

	@Override
	public String toString() {
		return "Photo";
	}
}
