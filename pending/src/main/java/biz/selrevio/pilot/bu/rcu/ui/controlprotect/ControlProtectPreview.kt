/*
 * Wraps ControlProtectPanel so an instance can be called as a composable that draws it.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.runtime.Composable
import app.ui.screens.ControlProtectPanel

class ControlProtectPreview {
        @Composable
        operator fun invoke() {
                return ControlProtectPanel()
        }
}
