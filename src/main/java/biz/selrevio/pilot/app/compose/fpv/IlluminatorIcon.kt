/*
 * Composable lambda that shows the ic_illuminator drawable as an Icon with no content description.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

val IlluminatorIcon: @Composable () -> Unit = {
        // Tinted with the current content colour.
        Icon(painterResource(R.drawable.ic_illuminator), null)
}
