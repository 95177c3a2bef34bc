/*
 * When isStandard94OrPro94Model() is true and rcuVersion holds a value above 207, the CLOSE
 * connect type, labelled with the sixth entry of externalSdkConnectTypes, is appended to the
 * shared snapshot list if an equal entry is not already there.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.snapshots.d0_2
import androidx.compose.runtime.v4_2
import app.ui.screens.isStandard94OrPro94Model
import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType

internal class ExternalSdkTypeInitializer(
    private val externalSdkList: d0_2<ExternalSdkData>,
    private val externalSdkConnectTypes: Array<String>,
    private val rcuVersion: v4_2<Int?>
) : suspend (kotlinx.coroutines.e0_2) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.e0_2) {
        // RCU 版本大于 207 时补上“关闭”选项
        if (isStandard94OrPro94Model() && rcuVersion.value != null && rcuVersion.value as Int > 207) {
            // The contains test relies on ExternalSdkData equality and keeps repeated runs from
            // adding a second CLOSE entry; externalSdkConnectTypes needs at least six entries, or
            // index 5 throws.
            if (!externalSdkList.contains(ExternalSdkData(
                    ExternalSdkConnectType.CLOSE,
                    externalSdkConnectTypes[5]
                ))
            ) {
                externalSdkList.add(
                    ExternalSdkData(
                        ExternalSdkConnectType.CLOSE,
                        externalSdkConnectTypes[5]
                    )
                )
            }
        }
    }
}
