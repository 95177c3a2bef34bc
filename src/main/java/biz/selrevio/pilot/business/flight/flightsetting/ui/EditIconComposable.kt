package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

// 编辑图标
val EditIconComposable: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_edit_choose),
            null,
        )
}
