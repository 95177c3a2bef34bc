package biz.selrevio.pilot.bu.rcu.ui.stickmode

import androidx.compose.runtime.Composable
import org.slf4j.helpers.g_2

fun StickModeContent(stickMode: StickModeItem): @Composable () -> Unit = {
        g_2.a0(stickMode)
}
