package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import biz.selrevio.protocol.bu.rcu.TransFileProgress

class FlyTransProgressContent(
    private val flyTransProgress: State<TransFileProgress>,
    private val upgradeMode: State<Boolean?>,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips only when the flags report no change and the composer allows skipping. Otherwise
        // the card content is drawn inside a Card.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else Card(modifier = Modifier) {
            FlyTransProgressCard(flyTransProgress, upgradeMode).invoke(this, currentComposer, 0)
        }
    }
}
