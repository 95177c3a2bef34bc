/*
 * Lays out the storage card from values the caller has already computed. The layout is an SD card
 * row with a format button, a usage bar shown only when a total size is known, a usage text row
 * and an optional low-space warning. The format button only turns on the shared dialog flag, so
 * confirming and formatting are left to whoever watches that flag.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R
import storage.MemStorageState

@Composable
fun StorageInfoContent(
    formatEnabled: Boolean,
    showFormatConfirmDialog: MutableState<Boolean>,
    storageInfo: MemStorageState,
    progressColor: Color,
    usedGb: String,
    totalGb: String,
    usedPercent: Int,
    isLowSpace: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        SdCardRow(
            formatEnabled = formatEnabled,
            onFormatClick = remember(showFormatConfirmDialog) {
                // This is remembered per dialog state holder, so the button keeps the same action
                // instance across recompositions.
                ShowFormatDialogAction(showFormatConfirmDialog)
            }

        )
        // The bar is left out when the total is zero or less, but the usage row below is still
        // shown.
        if (storageInfo.totalSizeGb > 0f) {
            StorageProgressBar(
                usedSizeGb = storageInfo.usedSizeGb,
                totalSizeGb = storageInfo.totalSizeGb,
                progressColor = progressColor
            )
        }
        StorageUsageRow(
            usedGb = usedGb,
            totalGb = totalGb,
            usedPercent = usedPercent
        )
        // The warning follows the caller's isLowSpace flag and is not derived here from
        // usedPercent.
        if (isLowSpace) {
            Text(
                text = stringResource(R.string.storage_low_space_warning),
                modifier = Modifier.padding(top = 6.dp),
                color = BAR_COLOR,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
