/*
 * A composable lambda object that hands ButtonComponents.icon() to bb_2.b or skips its group.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.material3.bb_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import components.ButtonComponents

// 文件: IconContent.kt
object IconContent : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the flags masked with 11 equal 2 and the composer reports that it is
        // skipping.
        if ((changed and 11) != 2 || !composer.skipping) {
            bb_2.b(ButtonComponents.icon(), "", null, z_2.G(composer).a, composer, 48, 4)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
