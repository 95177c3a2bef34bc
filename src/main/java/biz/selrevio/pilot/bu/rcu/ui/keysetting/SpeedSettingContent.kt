/*
 * Wraps the speed setting inputs in a no-argument composable that passes the title, the center
 * flag, the speed and both callbacks on to p.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.runtime.Composable

fun SpeedSettingContent(
    title: String,
    isCenter: Boolean,
    speed: Int,
    modeClick: (Boolean) -> Unit,
    speedChange: (Int) -> Unit,
): @Composable () -> Unit = {
        org.slf4j.helpers.p(
            title,
            isCenter,
            speed,
            modeClick,
            speedChange,
        )
}
