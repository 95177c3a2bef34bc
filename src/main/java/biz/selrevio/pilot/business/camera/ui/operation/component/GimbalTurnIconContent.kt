/*
 * Draws the ic_gimbal_turn drawable as a Material Icon with a null content description, so it
 * carries no accessibility label.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

@Composable
private fun GimbalTurnIconContent() {
    Icon(painter = painterResource(R.drawable.ic_gimbal_turn), contentDescription = null)
}
