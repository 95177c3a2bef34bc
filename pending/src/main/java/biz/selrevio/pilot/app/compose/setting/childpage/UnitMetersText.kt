package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

object UnitMetersText : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // When the 0xb-masked flags equal 2, the caller reports no change, and the group is
        // skipped if the composer allows it.
        if ((flags and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // 65534 sets bits 1 to 15, so every parameter except the text and the style passed here
        // takes its default.
        Text(
            androidx.work.impl.model.f_2.v0(R.string.obstacle_avoidance_unit_meters, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.material3.z_2.L(composer).l, composer, 0, 0, 65534
        )
    }
}
