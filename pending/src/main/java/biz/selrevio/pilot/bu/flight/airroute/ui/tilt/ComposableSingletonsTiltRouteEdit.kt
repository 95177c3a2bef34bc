package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.g_2

// Cached composable lambdas for the tilt route edit toolbar icons
internal object ComposableSingletonsTiltRouteEdit {

    /**
     * Each lambda is built once when this object initializes, so every composition reuses the same
     * instance instead of allocating one.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> =
        g_2(false, 1187090982, TiltRouteSaveIconComposable)

    internal val `lambda-2`: Function2<Composer, Int, Unit> =
        g_2(false, 1112862287, TiltRouteAbandonIconComposable)

    internal val `lambda-3`: Function2<Composer, Int, Unit> =
        g_2(false, 431907924, TiltRouteCleanIconComposable)

    internal val `lambda-4`: Function2<Composer, Int, Unit> =
        g_2(false, 289160637, TiltRouteDeleteIconComposable)
}
