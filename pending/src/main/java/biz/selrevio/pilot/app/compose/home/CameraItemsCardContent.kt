package biz.selrevio.pilot.app.compose.home

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.p
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.u_2

import app.ui.screens.loadResourcePainter
import app.ui.screens.setComposerValue
import biz.selrevio.pilot.app.viewmodels.CameraInfoItem
import flightsetting.ui.throwInvalidApplier

import com.reebot.unigcs.R

import components.ButtonComponents

/**
 * Card content: a row split into a left box with the payload title bar and camera A, a divider,
 * and a right box with camera B. Both states must hold CameraInfoItem values.
 */
class CameraItemsCardContent(

    private val cameraAItemState: v4_2<*>,
    private val cameraBItemState: v4_2<*>,


): (h0_2, p, Int) -> Unit {
    override fun invoke(cardScope: h0_2, composer: p, changed: Int) {
        // This is the same 0x51 mask test as the other cards, and when it skips, none of the six
        // nodes below are emitted.
        if (changed and 0x51 == 0x10 && (composer as w_2).H()) {
            composer.V()
        } else {
            val modifier = androidx.compose.ui.p.b
            val fillMaxSize = q3_2.c
            val containerColor = u_2.e
            val rectangleShape = c0_2.a
            // containerColor and rectangleShape are reused for the right box, and rectangleShape
            // for the title bar, so changing them here changes those too.
            val rowModifier = androidx.compose.foundation.s_2.e(fillMaxSize, containerColor, rectangleShape)
            val composerImpl = composer as w_2

            // 外层 Row
            composerImpl.b0(693286680)
            val horizontalArrangement = m_2.a
            val rowMeasurePolicy = n3_2.a(horizontalArrangement, androidx.compose.ui.b_2.j, composerImpl)
            composerImpl.b0(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.q()
            val nodeFactory = androidx.compose.ui.node.s_2.b
            val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
            // Computed once, and all six nested nodes check this same value before starting.
            val hasValidApplier = composerImpl.a is androidx.compose.runtime.e_2<*>
            if (!hasValidApplier) {
                throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.s_2.f
            setComposerValue(composerImpl, rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.s_2.e
            setComposerValue(composerImpl, rowLocalMap, setLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
            // The hash is written only when O is true or Q() returns a different value, so an
            // equal hash is not set again.
            if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
            }
            // Opens the outer row's content, which the last of the three z calls at the end
            // closes. Every open below has its own matching z.
            androidx.activity.b_2.v(0, rowContent, l3_2(composerImpl), composerImpl, 2058660585)

            // 左侧 Box：载荷标题栏与相机 A
            val rowScope = p3_2.a
            // Passes the same 1.0f and true arguments as the right box so the two halves are built
            // alike, so change both together.
            val leftBoxModifier = q3_2.c(rowScope.a(modifier, 1.0f, true), 1.0f)
            composerImpl.b0(733328855)
            // topStart is shared by both boxes' measure policies and by the title bar's placement
            // in the left box.
            val topStart = androidx.compose.ui.b_2.a
            val leftBoxMeasurePolicy = androidx.compose.foundation.layout.u_2.c(topStart, false, composerImpl)
            composerImpl.b0(-1323940314)
            val leftBoxKeyHash = composerImpl.P
            val leftBoxLocalMap = composerImpl.q()
            val leftBoxContent = androidx.compose.ui.layout.w_2.m(leftBoxModifier)
            if (!hasValidApplier) {
                throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            setComposerValue(composerImpl, leftBoxMeasurePolicy, setMeasurePolicy)
            setComposerValue(composerImpl, leftBoxLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != leftBoxKeyHash) {
                androidx.activity.b_2.u(leftBoxKeyHash, composerImpl, leftBoxKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, leftBoxContent, l3_2(composerImpl), composerImpl, 2058660585)

            // 载荷标题栏
            val boxScope = a0_2.a
            // The title bar is aligned to topStart in home_light_gray_bg, while camera A below is
            // aligned to center in the same box.
            val titleRowModifier = androidx.compose.foundation.s_2.e(
                q3_2.h(boxScope.a(modifier, topStart), 35f),
                ButtonComponents.resourceColor(R.color.home_light_gray_bg, composerImpl),
                rectangleShape
            )
            val centerVertically = androidx.compose.ui.b_2.k
            composerImpl.b0(693286680)
            val titleRowMeasurePolicy = n3_2.a(horizontalArrangement, centerVertically, composerImpl)
            composerImpl.b0(-1323940314)
            val titleRowKeyHash = composerImpl.P
            val titleRowLocalMap = composerImpl.q()
            val titleRowContent = androidx.compose.ui.layout.w_2.m(titleRowModifier)
            if (!hasValidApplier) {
                throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            setComposerValue(composerImpl, titleRowMeasurePolicy, setMeasurePolicy)
            setComposerValue(composerImpl, titleRowLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != titleRowKeyHash) {
                androidx.activity.b_2.u(titleRowKeyHash, composerImpl, titleRowKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, titleRowContent, l3_2(composerImpl), composerImpl, 2058660585)
            // spacing, which is 10f, sets the gap before the payload icon and is reused for both
            // camera labels and the divider.
            val spacing = 10f
            androidx.compose.foundation.layout.a_2.d(q3_2.p(modifier, spacing), composerImpl)
            val payloadIconModifier = q3_2.p(modifier, 24f)
            bb_2.a(loadResourcePainter(R.drawable.ic_payload, composerImpl), null, payloadIconModifier, u_2.l, composerImpl, 3512, 0)
            val titleModifier = androidx.compose.foundation.layout.a_2.v(modifier, 5f, 0.0f, 2)
            el.b(
                androidx.work.impl.model.f_2.v0(R.string.home_load, composerImpl), titleModifier,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 48, 0, 131068
            )
            // Closes only the title row, so camera A is added to the left box and not to the bar.
            androidx.activity.b_2.z(composerImpl, false, true, false, false)

            // 相机 A
            val center = androidx.compose.ui.b_2.h
            // Both camera columns use center within their box and the same arrangement and
            // alignment, so they stay mirrored.
            val cameraAColumnModifier = boxScope.a(modifier, center)
            val centerHorizontally = androidx.compose.ui.b_2.n
            composerImpl.b0(-483455358)
            val verticalArrangement = m_2.c
            val cameraAColumnMeasurePolicy = g0_2.a(verticalArrangement, centerHorizontally, composerImpl)
            composerImpl.b0(-1323940314)
            val cameraAColumnKeyHash = composerImpl.P
            val cameraAColumnLocalMap = composerImpl.q()
            val cameraAColumnContent = androidx.compose.ui.layout.w_2.m(cameraAColumnModifier)
            if (!hasValidApplier) {
                throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            setComposerValue(composerImpl, cameraAColumnMeasurePolicy, setMeasurePolicy)
            setComposerValue(composerImpl, cameraAColumnLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != cameraAColumnKeyHash) {
                androidx.activity.b_2.u(cameraAColumnKeyHash, composerImpl, cameraAColumnKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, cameraAColumnContent, l3_2(composerImpl), composerImpl, 2058660585)
            // The 0.7f and 1.0f values match camera B's image, and both previews are sized the
            // same.
            val cameraAImageModifier = androidx.compose.foundation.layout.a_2.h(q3_2.f(modifier, 0.7f), 1.0f)
            val contentScale = androidx.compose.ui.layout.k_2.a
            // The state is cast to CameraInfoItem on each read, and any other value type throws
            // ClassCastException.
            androidx.compose.foundation.s_2.c(
                loadResourcePainter((cameraAItemState.getValue() as CameraInfoItem).icon, composerImpl),
                null, cameraAImageModifier, null, contentScale, 0.0f, null,
                composerImpl, 25016, 104
            )
            val cameraALabelModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacing, 1)
            // The label is the resource text, then ": ", then the item name, so text "Cam" with
            // name "Z1" gives "Cam: Z1".
            el.b(
                androidx.work.impl.model.f_2.v0(R.string.home_load1, composerImpl) + ": " + (cameraAItemState.getValue() as CameraInfoItem).name,
                cameraALabelModifier,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 48, 0, 131068
            )
            // The two closes end the camera A column and then the left box, and the divider must
            // follow both so it lands in the outer row between the boxes.
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            androidx.activity.b_2.z(composerImpl, false, true, false, false)

            // 分隔线
            z_2.r(androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacing, 1), 0.0f, u_2.d, composerImpl, 390, 2)

            // 右侧 Box：相机 B
            val rightBoxModifier = androidx.compose.foundation.s_2.e(
                q3_2.c(rowScope.a(modifier, 1.0f, true), 1.0f), containerColor, rectangleShape
            )
            // Unlike the left box, this box gets containerColor and rectangleShape on itself and
            // has no title bar.
            composerImpl.b0(733328855)
            val rightBoxMeasurePolicy = androidx.compose.foundation.layout.u_2.c(topStart, false, composerImpl)
            composerImpl.b0(-1323940314)
            val rightBoxKeyHash = composerImpl.P
            val rightBoxLocalMap = composerImpl.q()
            val rightBoxContent = androidx.compose.ui.layout.w_2.m(rightBoxModifier)
            if (!hasValidApplier) {
                throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            setComposerValue(composerImpl, rightBoxMeasurePolicy, setMeasurePolicy)
            setComposerValue(composerImpl, rightBoxLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != rightBoxKeyHash) {
                androidx.activity.b_2.u(rightBoxKeyHash, composerImpl, rightBoxKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, rightBoxContent, l3_2(composerImpl), composerImpl, 2058660585)
            val cameraBColumnModifier = boxScope.a(modifier, center)
            composerImpl.b0(-483455358)
            val cameraBColumnMeasurePolicy = g0_2.a(verticalArrangement, centerHorizontally, composerImpl)
            composerImpl.b0(-1323940314)
            val cameraBColumnKeyHash = composerImpl.P
            val cameraBColumnLocalMap = composerImpl.q()
            val cameraBColumnContent = androidx.compose.ui.layout.w_2.m(cameraBColumnModifier)
            if (!hasValidApplier) {
                throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            setComposerValue(composerImpl, cameraBColumnMeasurePolicy, setMeasurePolicy)
            setComposerValue(composerImpl, cameraBColumnLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != cameraBColumnKeyHash) {
                androidx.activity.b_2.u(cameraBColumnKeyHash, composerImpl, cameraBColumnKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, cameraBColumnContent, l3_2(composerImpl), composerImpl, 2058660585)
            val cameraBImageModifier = androidx.compose.foundation.layout.a_2.h(q3_2.f(modifier, 0.7f), 1.0f)
            androidx.compose.foundation.s_2.c(
                loadResourcePainter((cameraBItemState.getValue() as CameraInfoItem).icon, composerImpl),
                null, cameraBImageModifier, null, contentScale, 0.0f, null,
                composerImpl, 25016, 104
            )
            val cameraBLabelModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacing, 1)
            el.b(
                androidx.work.impl.model.f_2.v0(R.string.home_load2, composerImpl) + ": " + (cameraBItemState.getValue() as CameraInfoItem).name,
                cameraBLabelModifier,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 48, 0, 131068
            )
            // The three closes run innermost first: camera B column, then the right box, then the
            // outer row. Dropping one leaves the row open.
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        }
    }
}
