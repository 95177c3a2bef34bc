/*
 * Renders the left-arrow drawable as a Compose Icon through a singleton that is called like a
 * composable function.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

// 返回箭头图标
object BackArrowIconContent {
    @Composable
    operator fun invoke() {
        // A null contentDescription gives accessibility services no label to read for this icon.
        Icon(
            painter = painterResource(R.drawable.ic_rcu_left_arrow),
            contentDescription = null,
        )
    }
}
