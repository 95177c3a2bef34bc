package biz.selrevio.pilot.app.compose.telemetry

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * Has no state, so a single lambda serves every call site that draws the locate icon.
 */
val LocateIconContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_map_locate), null)
}
