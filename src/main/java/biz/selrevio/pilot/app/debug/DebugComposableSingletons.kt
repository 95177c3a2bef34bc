package biz.selrevio.pilot.app.debug

import androidx.compose.runtime.Composable
import screens.DebugScreen

/**
 * Written for the rebuild (missing from the first commit), from its caller DebugDividerContent: the
 * content of the debug activity's full-screen surface is the debug screen (drawer and nav host).
 */
internal object DebugComposableSingletons {
    val surfaceContent: @Composable () -> Unit = { DebugScreen() }
}
