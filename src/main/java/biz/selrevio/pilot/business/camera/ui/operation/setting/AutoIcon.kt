/*
 * Composable that draws the ic_auto drawable as an icon. Its null content description means
 * accessibility services do not announce it.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

object AutoIcon : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_auto),
            contentDescription = null
        )
    }
}
