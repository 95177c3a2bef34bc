package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import shared.Extensions

/**
 * 关于图标
 */
internal object AboutIconContent : (Composer, Int) -> Unit {
    /**
     * Skips redrawing the about icon when the flags masked by 11 equal 2 and the composer allows
     * skipping.
     */
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 11) == 2) {
            if(composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        bb_2.a(
            Extensions.painterResource(R.drawable.ic_about, composer),
            null,
            null,
            0L,
            composer,
            56,
            12
        )
    }
}
