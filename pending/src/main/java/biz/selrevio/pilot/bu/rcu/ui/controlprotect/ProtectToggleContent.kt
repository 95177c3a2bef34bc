package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.runtime.Composable
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo
import screens.showProtectInfo

// Runs showProtectInfo again with the same arguments when its scope is recomposed.
internal fun protectToggleContent(
    enable: Boolean,
    info: OOCProtectInfo
): @Composable () -> Unit = {
    showProtectInfo(enable, info)
}
