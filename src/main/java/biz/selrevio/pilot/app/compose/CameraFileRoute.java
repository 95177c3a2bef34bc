/*
 * Singleton navigation route for the pattern cameraFile/{cameraName}, with one argument,
 * cameraName, set up by NavArgumentNullableConfigurer.
 */
package biz.selrevio.pilot.app.compose;

import java.util.List;

public final class CameraFileRoute extends NavRoute {
    public CameraFileRoute(String str, List list) {
        super(str, list);
    }

    public static final CameraFileRoute instance = new CameraFileRoute("cameraFile/{cameraName}", kotlin.collections.CollectionsKt.listOf(androidx.navigation.NamedNavArgumentKt.navArgument("cameraName", NavArgumentNullableConfigurer.INSTANCE)));

    @Override
    public boolean equals(Object obj) {
        // Any two CameraFileRoute objects are equal, and the constant hashCode keeps that
        // consistent.
        if (this == obj) return true;
        if (!(obj instanceof CameraFileRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() { return -1424607785; }

    /**
     * Returns a label, not the route pattern.
     */
    @Override
    public String toString() { return "CameraFile"; }
}
