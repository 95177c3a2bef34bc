/*
 * Emits the body of the firmware upgrade dialog card: a warning tip, progress rows for the gimbal
 * and the camera, a status line and a cancel button, all driven by the two UpgradeState holders
 * passed in. The camera status decides the layout. While it is UPGRADING, only the camera row and
 * camaraUpgradeInfoArray[3] are shown. In any other status both rows appear, and the completion
 * text appears once both progress values reach 100. Each invoke reads the holders' current value,
 * and the only state kept between invokes is the CancelInvoker click handler stored in the
 * composer slot.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.p
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import com.reebot.unigcs.R
import app.ui.screens.SettingsComposablesKt
import upgrade.UpgradeState
import upgrade.UpgradeStatus

/** Card body of the firmware upgrade dialog: gimbal and camera progress plus a cancel button. */
class UpgradeDialogCardContent(
    private val cameraUpgradeInfo: v4_2<UpgradeState>,
    private val gimbalUpgradeInfo: v4_2<UpgradeState>,
    private val camaraUpgradeInfoArray: Array<String>,
    private val onCancelCallback: () -> Unit,
    private val dirty: Int,
) : (h0_2, p, Int) -> Unit {
    override fun invoke(
        cardScope: h0_2,
        composer: p,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        val modifier = androidx.compose.ui.p.b
        // The value 20f is passed to a_2.t for the column, to m_2.j for the arrangement and to
        // q3_2.h on every progress bar, so changing it moves all three together.
        val spacing = 20f
        val columnModifier = q3_2.f(androidx.compose.foundation.layout.a_2.t(modifier, spacing), 1.0f)
        val horizontalAlignment = androidx.compose.ui.b_2.n
        val verticalArrangement = androidx.compose.foundation.layout.m_2.j(spacing)
        val composerImpl = composer as w_2
        composerImpl.b0(-483455358)
        val measurePolicy = androidx.compose.foundation.layout.g0_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        // This check is computed once and reused by all three box setups below; each of them calls
        // o7.b_2.i0() first when composerImpl.a is not an e_2.
        val validApplier = composerImpl.a is androidx.compose.runtime.e_2
        if (!validApplier) {
            o7.b_2.i0()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        SettingsComposablesKt.updateNodeProperty(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.s_2.e
        SettingsComposablesKt.updateNodeProperty(composerImpl, localMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, columnContent, l3_2(composerImpl), composerImpl, 2058660585)
        // bottomPadding is passed to a_2.x for the tip, the completion text and the status text
        // alike.
        val bottomPadding = 10f
        val tipModifier = androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
        // The tip is read from a string resource on every invoke and sits above everything else,
        // whatever the upgrade status.
        el.b(
            androidx.work.impl.model.f_2.v0(R.string.camera_firmware_upgrade_warn_tip, composerImpl), tipModifier, 0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.material3.z_2.L(composerImpl).i, composerImpl, 48, 0, 65532,
        )
        // The two camera status checks are separate ifs rather than an if/else, and each is
        // wrapped in its own b0 key and u(false), so both brackets are emitted on every invoke.
        composerImpl.b0(1514442452)
        val cameraStatus = cameraUpgradeInfo.value.status
        val upgrading = UpgradeStatus.UPGRADING
        val center = androidx.compose.ui.b_2.e
        // Any status other than UPGRADING gets both rows, gimbal first and then camera. With
        // gimbal 60 and camera 25, the bars receive 0.6f and 0.25f and the labels read "gimbal:
        // 60%" and "camera: 25%".
        if (cameraStatus != upgrading) {
            composerImpl.b0(733328855)
            val gimbalBoxPolicy = androidx.compose.foundation.layout.u_2.c(center, false, composerImpl)
            composerImpl.b0(-1323940314)
            val gimbalBoxKeyHash = composerImpl.P
            val gimbalBoxLocalMap = composerImpl.q()
            val gimbalBoxContent = androidx.compose.ui.layout.w_2.m(modifier)
            if (!validApplier) {
                o7.b_2.i0()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            SettingsComposablesKt.updateNodeProperty(composerImpl, gimbalBoxPolicy, setMeasurePolicy)
            SettingsComposablesKt.updateNodeProperty(composerImpl, gimbalBoxLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != gimbalBoxKeyHash) {
                androidx.activity.b_2.u(gimbalBoxKeyHash, composerImpl, gimbalBoxKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, gimbalBoxContent, l3_2(composerImpl), composerImpl, 2058660585)
            // Float division keeps the fraction, so 60 gives 0.6f rather than the 0 that integer
            // division would give. Values above 100 are passed on without clamping.
            org.slf4j.helpers.g_2.H(
                q3_2.h(q3_2.f(modifier, 1.0f), spacing), 0.0f, 0L, 0L, gimbalUpgradeInfo.value.progress / 100.0f,
                false, composerImpl, 6, 46,
            )
            // labelMinWidth is shared by both labels in this branch, but the UPGRADING branch
            // below passes the literal 30f, so the two must be changed together.
            val labelMinWidth = 30f
            val gimbalLabelModifier = q3_2.w(modifier, labelMinWidth, 0.0f, 2)
            val gimbalLabel = "gimbal: ${gimbalUpgradeInfo.value.progress}%"
            val gimbalLabelStyle = androidx.compose.material3.z_2.L(composerImpl).o
            val labelColor = androidx.compose.ui.graphics.u_2.b
            el.b(
                gimbalLabel, gimbalLabelModifier, labelColor, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0, null, gimbalLabelStyle, composerImpl, 432, 0,
                65016,
            )
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            // The camera box repeats the gimbal box setup step for step with its own policy, key
            // hash and local map, reusing nodeFactory and the s_2 setters read for the column.
            composerImpl.b0(733328855)
            val cameraBoxPolicy = androidx.compose.foundation.layout.u_2.c(center, false, composerImpl)
            composerImpl.b0(-1323940314)
            val cameraBoxKeyHash = composerImpl.P
            val cameraBoxLocalMap = composerImpl.q()
            val cameraBoxContent = androidx.compose.ui.layout.w_2.m(modifier)
            if (!validApplier) {
                o7.b_2.i0()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            SettingsComposablesKt.updateNodeProperty(composerImpl, cameraBoxPolicy, setMeasurePolicy)
            SettingsComposablesKt.updateNodeProperty(composerImpl, cameraBoxLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != cameraBoxKeyHash) {
                androidx.activity.b_2.u(cameraBoxKeyHash, composerImpl, cameraBoxKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, cameraBoxContent, l3_2(composerImpl), composerImpl, 2058660585)
            org.slf4j.helpers.g_2.H(
                q3_2.h(q3_2.f(modifier, 1.0f), spacing), 0.0f, 0L, 0L, cameraUpgradeInfo.value.progress / 100.0f,
                false, composerImpl, 6, 46,
            )
            val cameraLabelModifier = q3_2.w(modifier, labelMinWidth, 0.0f, 2)
            val cameraLabel = "camera: ${cameraUpgradeInfo.value.progress}%"
            val cameraLabelStyle = androidx.compose.material3.z_2.L(composerImpl).o
            el.b(
                cameraLabel, cameraLabelModifier, labelColor, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0, null, cameraLabelStyle, composerImpl, 432, 0,
                65016,
            )
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        }
        composerImpl.u(false)
        composerImpl.b0(1514444037)
        // While the camera status is UPGRADING the gimbal row is left out, so camera progress 40
        // shows a single bar at 0.4f labelled "camera: 40%".
        if (cameraUpgradeInfo.value.status == upgrading) {
            composerImpl.b0(733328855)
            val cameraBoxPolicy = androidx.compose.foundation.layout.u_2.c(center, false, composerImpl)
            composerImpl.b0(-1323940314)
            val cameraBoxKeyHash = composerImpl.P
            val cameraBoxLocalMap = composerImpl.q()
            val cameraBoxContent = androidx.compose.ui.layout.w_2.m(modifier)
            if (!validApplier) {
                o7.b_2.i0()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            SettingsComposablesKt.updateNodeProperty(composerImpl, cameraBoxPolicy, setMeasurePolicy)
            SettingsComposablesKt.updateNodeProperty(composerImpl, cameraBoxLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != cameraBoxKeyHash) {
                androidx.activity.b_2.u(cameraBoxKeyHash, composerImpl, cameraBoxKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, cameraBoxContent, l3_2(composerImpl), composerImpl, 2058660585)
            org.slf4j.helpers.g_2.H(
                q3_2.h(q3_2.f(modifier, 1.0f), spacing), 0.0f, 0L, 0L, cameraUpgradeInfo.value.progress / 100.0f,
                false, composerImpl, 6, 46,
            )
            val cameraLabelModifier = q3_2.w(modifier, 30f, 0.0f, 2)
            val cameraLabel = "camera: ${cameraUpgradeInfo.value.progress}%"
            val cameraLabelStyle = androidx.compose.material3.z_2.L(composerImpl).o
            el.b(
                cameraLabel, cameraLabelModifier, androidx.compose.ui.graphics.u_2.b, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0, null, cameraLabelStyle, composerImpl, 432, 0,
                65016,
            )
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        }
        composerImpl.u(false)
        // This branch picks the status text; each side opens its own b0 key and closes with
        // u(false).
        if (cameraUpgradeInfo.value.status != upgrading) {
            composerImpl.b0(1514444901)
            // The completion text needs both values to equal exactly 100. Camera 100 with gimbal
            // 99 shows no text, and so does a value above 100.
            if (cameraUpgradeInfo.value.progress == 100 && gimbalUpgradeInfo.value.progress == 100) {
                val completeModifier = androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                el.b(
                    androidx.work.impl.model.f_2.v0(R.string.camera_firmware_upgrade_trans_complete, composerImpl),
                    completeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.material3.z_2.L(composerImpl).i, composerImpl, 48, 0, 65532,
                )
            }
            composerImpl.u(false)
        } else {
            composerImpl.b0(1514445364)
            val statusModifier = androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
            // Index 3 is read without a bounds check, so camaraUpgradeInfoArray needs at least
            // four entries whenever the camera status is UPGRADING. With fewer entries, the access
            // throws ArrayIndexOutOfBoundsException.
            el.b(
                camaraUpgradeInfoArray[3], statusModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, androidx.compose.material3.z_2.L(composerImpl).i, composerImpl, 48, 0, 65532,
            )
            composerImpl.u(false)
        }
        // The cancel button is built in every state, whatever the status and progress values are.
        val buttonModifier = androidx.compose.foundation.layout.a_2.t(modifier, 8f)
        // Remembered click handler, recreated only when the callback changes.
        composerImpl.b0(1157296644)
        val callbackChanged = composerImpl.h(onCancelCallback)
        var onClick = composerImpl.Q()
        // The o_2.a test also creates a CancelInvoker when the value Q() returns is that marker.
        // The cast below is unchecked because Q() returns an untyped value, and the only value n0
        // stores here is a CancelInvoker.
        if (callbackChanged || onClick === androidx.compose.runtime.o_2.a) {
            onClick = CancelInvoker(onCancelCallback)
            composerImpl.n0(onClick)
        }
        composerImpl.u(false)
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.z_2.b(
            onClick as () -> Unit, buttonModifier, false, null, null, null, null, null, null,
            UpgradeCancelButtonContent.content, composerImpl, 805306416, 508,
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
