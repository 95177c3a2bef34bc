package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

object GotItTextContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // With the RowScope parameter present, a 0x51-masked value of 16 means nothing changed,
        // and the group is skipped if the composer allows it.
        if ((flags and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // 131070 sets bits 1 to 16, so every parameter except the text, including style, takes its
        // default.
        Text(
            androidx.work.impl.model.f_2.v0(R.string.obstacle_avoidance_info_got_it, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131070
        )
    }
}
