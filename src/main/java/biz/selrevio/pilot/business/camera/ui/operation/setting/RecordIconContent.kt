/*
 * Picks the record button's graphic: while recording it shows ic_recording; otherwise a mounted SD
 * card shows the record icon and a missing card shows the no-card icon.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

// Composable: 录像图标 (三态: 录制中/无SD卡/待录像)
class RecordIconContent(
    private val recordState: State<Boolean>,
    private val sdcardMountState: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Recording is checked first, so recordState true with no card still shows the recording
        // image. Image keeps the drawable's own colours, while Icon tints with the content colour.
        if (recordState.value) {
            Image(
                painter = painterResource(id = R.drawable.ic_recording),
                contentDescription = null
            )
        } else {
            if (sdcardMountState.value) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_record),
                    contentDescription = null
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.ic_no_sdcard),
                    contentDescription = null
                )
            }
        }
    }
}
