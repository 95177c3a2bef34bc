/*
 * Builds the record button's icon from a boolean state: true draws ic_recording, false draws
 * ic_record, and reading the state inside the lambda lets composition follow its changes.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource

import com.reebot.unigcs.R

/**
 * 录像按钮图标
 */
internal fun RecordIconContent(
    recordState: State<Boolean>,
): @Composable () -> Unit = {
    if (recordState.value) {
        // Image keeps the drawable's own colors, whereas Icon below applies the current content
        // tint.
        Image(
            painter = painterResource(R.drawable.ic_recording),
            contentDescription = null
        )
    } else {
        Icon(
            painter = painterResource(R.drawable.ic_record),
            contentDescription = null
        )
    }
}
