/*
 * Composable content that shows the zoom drawable as an Icon, with a null content description
 * marking it as decorative.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

val ZoomIconContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_zoom), null)
}
