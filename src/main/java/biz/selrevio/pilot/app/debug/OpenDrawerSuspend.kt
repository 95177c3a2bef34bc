/*
 * Opens the drawer, suspending while it animates open.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.material3.DrawerState

internal suspend fun OpenDrawerSuspend(drawerState: DrawerState) {
    drawerState.open()
}
