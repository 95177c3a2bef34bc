/*
 * Composable lambda drawing the ic_flip drawable as an Icon; with a null contentDescription,
 * accessibility services get no label.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R
import androidx.compose.ui.res.painterResource

val FlipIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_flip),
        contentDescription = null
    )
}
