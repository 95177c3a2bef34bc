/*
 * Invoked with a composer, it passes the stored title, mode, enable flag and click action to
 * g_2.h, with the lowest bit of the stored changed value forced on by `changed or 1`.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.runtime.Composer

class KeySettingItemContent(
    private val title: String,
    private val mode: String,
    private val enable: Boolean,
    private val modeClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        org.slf4j.helpers.g_2.h(title, mode, enable, modeClick, p1, androidx.compose.runtime.y_2.r(changed or 1))
    }
}
