/*
 * Draws the debug scaffold body: an optional button for opening the drawer, then a box that holds
 * the debug NavHost. It reads showDrawerButton.value and drawerState.currentValue during
 * composition, so a change to either recomposes it. The NavHost starts at log_setting and takes
 * its routes from DebugNavGraph.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

class DebugScaffoldContent(
    private val drawerState: DrawerState,
    private val showDrawerButton: State<Boolean>,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val rcuDebugViewModel: RcuDebugViewModel
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the changed flags report no change and the composer may skip; in
        // that case skipToGroupEnd keeps the last output.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (showDrawerButton.value) {
                Box {
                    IconButton(
                        onClick = OpenDrawerAction(scope, drawerState),
                        modifier = Modifier.padding(4.dp).align(Alignment.TopStart),
                        content = DebugComposables.drawerButtonContent
                    )
                }
            }
            Box(
                modifier = Modifier
                    .padding(start = if (drawerState.currentValue == DrawerValue.Open) 100.dp else 50.dp)
                    .padding(top = 20.dp)
            ) {
                NavHost(navController, "log_setting", builder = DebugNavGraph(
                    rcuDebugViewModel = rcuDebugViewModel
                ))
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
