package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

object ObstacleInfoTitleText : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // 131070 sets bits 1 to 16, so every Text parameter except the string, including style,
        // takes its default.
        Text(
            androidx.work.impl.model.f_2.v0(R.string.obstacle_avoidance_info_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131070
        )
    }
}
