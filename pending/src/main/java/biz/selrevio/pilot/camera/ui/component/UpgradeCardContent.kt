/*
 * Lays out the body of the camera firmware upgrade card as a column: a warning text, a progress
 * display whose extras depend on the upgrade state, and a cancel button. The state is read from
 * cameraUpgradeInfo on each composition, so changes to that State redraw this content. Outside
 * UPGRADING, a completion notice appears once progress is exactly 100. During UPGRADING, the
 * fourth entry of camaraUpgradeInfoArray is shown instead. The cancel button's click handler is
 * remembered in the composer and rebuilt only when onCancelCallback changes.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R
import upgrade.CameraUpgradeInfo
import upgrade.UpgradeState

/**
 * onCancelCallback may be null. It is only ever called through a CancelCallbackInvoker3, which
 * then does nothing.
 */
internal class UpgradeCardContent(
    private val cameraUpgradeInfo: State<CameraUpgradeInfo>,
    private val camaraUpgradeInfoArray: Array<String>,
    private val onCancelCallback: (() -> Unit)?,
    private val dirty: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        thisColumn: ColumnScope,
        composer: Composer,
        composerFlags: Int
    ) {
        // Skipping is allowed only when the masked flags equal 0x10: flags 0x10 give 0x10 and may
        // skip, while 0x11 gives 0x11 and always draws.
        val skipGroup = (composerFlags and 0x51) == 0x10
        val isSkipping = skipGroup && composer.skipping
        if (isSkipping) {
            composer.skipToGroupEnd()
            return
        }
        Column(
            modifier = q3_2.f(Modifier.padding(20.dp), 1.0f),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The warning text comes from the camera_firmware_upgrade_warn_tip resource and is
            // shown in every state.
            Text(
                androidx.work.impl.model.f_2.v0(R.string.camera_firmware_upgrade_warn_tip, composer),
                Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp),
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
                androidx.compose.material3.z_2.L(composer).i,
                composer,
                48,
                0,
                65532
            )
            // Reading value inside composition subscribes this content to cameraUpgradeInfo, so a
            // new state or progress recomposes it.
            val status = cameraUpgradeInfo.value.state
            // Any state other than UPGRADING takes the first branch.
            val upgrading = status === UpgradeState.UPGRADING
            if (!upgrading) {
                // Not yet upgrading: progress of the transfer, with a notice once it reaches 100 %
                composer.startReplaceableGroup(1499928046)
                Box(contentAlignment = Alignment.Center) {
                    // The fraction uses float division: progress 45 gives 0.45f, whereas integer
                    // division would give 0.
                    org.slf4j.helpers.g_2.H(
                        q3_2.h(q3_2.f(Modifier, 1.0f), 20.dp),
                        0.0f,
                        0L,
                        0L,
                        cameraUpgradeInfo.value.progress / 100.0f,
                        false,
                        composer,
                        6,
                        46
                    )
                    Text(
                        "camera: ${cameraUpgradeInfo.value.progress}%",
                        q3_2.w(Modifier, 30.dp, 0.dp, 2),
                        androidx.compose.ui.graphics.u_2.b,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlign.Center,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        androidx.compose.material3.z_2.L(composer).o,
                        composer,
                        432,
                        0,
                        65016
                    )
                }
                // progress holds a Boolean. 0x64 is 100, so the notice appears only at exactly
                // 100, not at 99 or anything above 100.
                val progress = cameraUpgradeInfo.value.progress == 0x64
                if (progress) {
                    Text(
                        androidx.work.impl.model.f_2.v0(R.string.camera_firmware_upgrade_trans_complete, composer),
                        Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp),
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
                        androidx.compose.material3.z_2.L(composer).i,
                        composer,
                        48,
                        0,
                        65532
                    )
                }
                // This must pair with the startReplaceableGroup above on every path through this
                // branch, or the composer's group structure becomes unbalanced.
                composer.endReplaceableGroup()
            } else {
                // Upgrading: progress plus the fourth entry of the status texts
                composer.startReplaceableGroup(1499929224)
                Box(contentAlignment = Alignment.Center) {
                    org.slf4j.helpers.g_2.H(
                        q3_2.h(q3_2.f(Modifier, 1.0f), 20.dp),
                        0.0f,
                        0L,
                        0L,
                        cameraUpgradeInfo.value.progress / 100.0f,
                        false,
                        composer,
                        6,
                        46
                    )
                    Text(
                        "camera: ${cameraUpgradeInfo.value.progress}%",
                        q3_2.w(Modifier, 30.dp, 0.dp, 2),
                        androidx.compose.ui.graphics.u_2.b,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlign.Center,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        androidx.compose.material3.z_2.L(composer).o,
                        composer,
                        432,
                        0,
                        65016
                    )
                }
                // Requires camaraUpgradeInfoArray to hold at least four entries. A shorter array
                // throws ArrayIndexOutOfBoundsException once the state is UPGRADING.
                Text(
                    camaraUpgradeInfoArray[3],
                    Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp),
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
                    androidx.compose.material3.z_2.L(composer).i,
                    composer,
                    48,
                    0,
                    65532
                )
                composer.endReplaceableGroup()
            }
            // Click handler remembered per callback instance
            composer.startReplaceableGroup(1157296644)
            // changed stores the current callback in the group's slot and reports whether it
            // differs from the one stored on the last composition.
            val callbackChanged = composer.changed(onCancelCallback)
            // On the first composition nothing has been remembered yet, so this returns
            // Composer.Empty.
            var onClick = composer.rememberedValue()
            // A new invoker is built only on the first pass or when the callback changed, so an
            // unchanged callback keeps the same onClick instance across recompositions.
            if (callbackChanged || onClick == Composer.Empty) {
                onClick = CancelCallbackInvoker3(onCancelCallback)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            // In the final mask 508, bits 2 to 8 are set, the same seven positions as the false
            // and the six nulls. The label comes from UpgradeDialogLambdas.cancelButtonContent.
            @Suppress("UNCHECKED_CAST")
            Button(
                onClick as () -> Unit,
                Modifier.padding(8.dp),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                UpgradeDialogLambdas.cancelButtonContent,
                composer,
                805306416,
                508
            )
        }
    }
}
