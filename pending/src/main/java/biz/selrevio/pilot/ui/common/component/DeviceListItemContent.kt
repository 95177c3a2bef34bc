package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo

/**
 * Content for one lazy-list row. The row index must be below deviceList.size, because the row is
 * looked up with get().
 */
class DeviceListItemContent(
    private val deviceList: List<BluetoothDeviceInfo>,
    private val modifier: Modifier,
    private val selectCallback: (BluetoothDeviceInfo) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // When the scope's change bits (mask 0xe) are still unknown, record 4 if the scope changed
        // and 2 if it is the same.
        if ((changed and 0x0000000e) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // The same rule for index in bits 4 to 6: 32 means changed and 16 means the same.
        if ((changed and 0x00000070) == 0) {
            changed =
                changed or if (composer.changed(index)) 32 else 16
        }
        // 146 = 2 + 16 + 128: the "same" codes for each slot with the force bit clear. Only then
        // may the row be skipped.
        if ((changed and 0x000002db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws if the list has shrunk below index. The row count comes from list.size in
            // DeviceLazyListBuilder.
            val deviceInfo = deviceList.get(index)
            val itemModifier = androidx.compose.foundation.s_2.l(
                androidx.compose.foundation.layout.q3_2.f(
                    androidx.compose.foundation.layout.q3_2.h(
                        modifier,
                        40
                    ), 1.0f
                ), false, SelectItemAction(
                    selectCallback,
                    deviceInfo
                ), 7
            )
            // Column layout holding the device name
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableUpdate = modifierMaterializerOf(itemModifier)
            // A layout node can only be emitted under a real applier; invalidApplier() throws
            // otherwise.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new node is created; on later recompositions the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updater.set writes only when the node is new or the value differs.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion, or when it differs from the remembered value,
            // so it is not rewritten on every pass.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, skippableUpdate, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val textModifier = androidx.compose.foundation.layout.q3_2.y(
                androidx.compose.foundation.layout.q3_2.c,
                androidx.compose.ui.b_2.e,
                2
            )
            val deviceName = deviceInfo.device.name
            val textStyle = androidx.compose.material3.z_2.L(composer).l
            androidx.compose.material3.el.b(
                deviceName,
                textModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                48,
                0,
                65532
            )
            androidx.activity.b_2.z(composer, false, true, false, false)
            androidx.compose.material3.z_2.h(null, 0.0f, 0L, composer, 0, 7)
        }
    }
}
