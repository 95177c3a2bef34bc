/*
 * Gives the save, abandon, clean and delete icon lambdas fixed names; each field holds the shared
 * top-level instance, so every caller reuses one lambda per icon.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.Composable

// Cached composable lambdas for the tilt route edit toolbar icons
internal object ComposableSingletonsTiltRouteEdit {

    internal val `lambda-1`: @Composable () -> Unit =
        TiltRouteSaveIconComposable

    internal val `lambda-2`: @Composable () -> Unit =
        TiltRouteAbandonIconComposable

    internal val `lambda-3`: @Composable () -> Unit =
        TiltRouteCleanIconComposable

    internal val `lambda-4`: @Composable () -> Unit =
        TiltRouteDeleteIconComposable
}
