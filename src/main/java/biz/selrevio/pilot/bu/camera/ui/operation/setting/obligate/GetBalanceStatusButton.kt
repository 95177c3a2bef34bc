/*
 * Button label content for a RowScope slot, showing fixed Chinese text for getting the thermal
 * balance status in labelSmall typography.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val GetBalanceStatusButton: @Composable RowScope.() -> Unit = {
    Text("获取热平衡状态", style = MaterialTheme.typography.labelSmall)
}
