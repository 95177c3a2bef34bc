/*
 * Shared composable lambda that draws the ic_rcu_left_arrow drawable as a Material3 Icon with a
 * null content description.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

val BackArrowIconContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_rcu_left_arrow), null)
}
