/*
 * Wraps a stick-mode item into a composable lambda that renders it through a0.
 */
package biz.selrevio.pilot.bu.rcu.ui.stickmode

import androidx.compose.runtime.Composable
import org.slf4j.helpers.a0

fun StickModeContent(stickMode: StickModeItem): @Composable () -> Unit = {
        a0(stickMode)
}
