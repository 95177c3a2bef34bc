/*
 * Builds the body of a firmware upgrade progress card: a title, then either a percentage bar or a
 * spinning indicator chosen by the current upgrade state, then either a warning text or a close
 * button chosen by showClose. All three state holders belong to the caller, so the card redraws as
 * they change, and onDismiss is reached only through the close button.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f_2
import biz.selrevio.core.flycontrol.upgrade.UpgradeErasing
import biz.selrevio.core.flycontrol.upgrade.UpgradeRebooting
import biz.selrevio.core.flycontrol.upgrade.UpgradeStarting
import biz.selrevio.core.flycontrol.upgrade.UpgradeStates
import biz.selrevio.core.flycontrol.upgrade.UpgradeVerifying
import biz.selrevio.pilot.ui.common.component.ComponentDefaults
import com.reebot.unigcs.R
import org.slf4j.helpers.g_2

internal fun UpgradeProgressCardContent(
    upgradeText: String,
    upgradeInfo: State<Any?>,
    progress: MutableState<Int>,
    showClose: MutableState<Boolean>,
    onDismiss: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(ComponentDefaults.padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 升级状态标题
        ComponentDefaults.TitleText(
            upgradeText,
            Modifier.fillMaxWidth()
        )

        // 进度显示区域
        val upgradeStateValue = upgradeInfo.value
        // Starting, Erasing, UpgradeStates, Rebooting and Verifying values take the spinner
        // branch; any other value, including null, since null is none of these types, shows the
        // bar.
        if (upgradeStateValue !is UpgradeStarting
            && upgradeStateValue !is UpgradeErasing
            && upgradeStateValue !is UpgradeStates
            && upgradeStateValue !is UpgradeRebooting
            && upgradeStateValue !is UpgradeVerifying
        ) {
            // 有百分比进度的阶段：进度条和百分比文字
            Box(contentAlignment = Alignment.Center) {
                // Progress is held as a whole percent, so dividing by 100f gives the 0 to 1
                // fraction the bar takes; 45 becomes 0.45.
                g_2.H(
                    modifier = Modifier
                        .height(20.dp)
                        .fillMaxWidth(),
                    progress = progress.value / 100f
                )
                // Drawn inside the same centred Box, so the percent text sits on top of the bar.
                ComponentDefaults.ContentText(
                    "${progress.value}%",
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = ComponentDefaults.padding)
                )
            }
        } else {
            // 没有百分比进度的阶段：使用圆形进度条
            CircularProgressIndicator(
                modifier = Modifier
                    .size(50.dp)
            )
        }

        // 温馨提示（未显示关闭按钮时）
        if (!showClose.value) {
            // Shown only while showClose is false; the button below shows only when it is true, so
            // exactly one of the two appears.
            ComponentDefaults.ContentText(
                f_2.v0(R.string.firmware_upgrade_warn_tip),
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = ComponentDefaults.padding)
            )
        }

        // 关闭按钮
        if (showClose.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The click calls the caller's onDismiss; the button body comes from
                // SaveThermalDataEffect2.
                z_2.b(
                    onClick = { onDismiss() },
                    modifier = ComponentDefaults.defaultWidthModifier,
                    content = SaveThermalDataEffect2
                )
            }
        }
    }
}
