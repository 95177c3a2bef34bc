/*
 * Composable that draws the reset drawable as an Icon with a null content description, which
 * leaves it unlabeled.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

val ResetIconLambda: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_reset_defalut),
        null
    )
}
