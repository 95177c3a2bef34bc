package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.runtime.Composer

class SpeedSettingContent(
    private val title: String,
    private val isCenter: Boolean,
    private val speed: Int,
    private val modeClick: (Boolean) -> Unit,
    private val speedChange: (Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // p2 is ignored. The stored changed is passed with its low bit set, and p1 is the composer
        // that was received.
        org.slf4j.helpers.g_2.p(
            title,
            isCenter,
            speed,
            modeClick,
            speedChange,
            p1,
            androidx.compose.runtime.y_2.r(changed or 1),
        )
    }
}
