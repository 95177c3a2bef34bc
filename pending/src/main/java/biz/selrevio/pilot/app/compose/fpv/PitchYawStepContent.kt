/*
 * Builds a settings panel with a pitch row and a yaw row. Each of those rows holds a text label,
 * two arrow buttons and a number field. Below them come a row of three selectable calibration
 * steps and a full-width save button. The constructor callbacks and state holders are wrapped in
 * small objects such as PitchUpClick and StepSelectClick; each wrapper is cached through Q and n0
 * and rebuilt only when h reports a change in its inputs or the cached value is the empty marker.
 * pitchText and yawText supply the field text, pitchValue and yawValue feed the done actions, and
 * stepValue picks which step is highlighted.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.eh
import androidx.compose.material3.el
import biz.selrevio.pilot.app.viewmodels.RowPolicies
import widgets.FpvWidgets

import com.reebot.unigcs.R

/** Pitch and yaw adjustment rows, the calibration step selector and the save button. */
class PitchYawStepContent(
    private val onSave: () -> Unit,
    private val dirty: Int,
    private val onPitchDelta: (Float) -> Unit,
    private val pitchText: androidx.compose.runtime.x1<String>,
    private val onPitchChange: (String) -> Unit,
    private val pitchValue: androidx.compose.runtime.v4_2<Float>,
    private val onYawDelta: (Float) -> Unit,
    private val yawText: androidx.compose.runtime.x1<String>,
    private val onYawChange: (String) -> Unit,
    private val yawValue: androidx.compose.runtime.v4_2<Float>,
    private val onStepChange: (Float) -> Unit,
    private val stepValue: androidx.compose.runtime.v4_2<Float>
) : kotlin.jvm.internal.Lambda<Unit>(2), (androidx.compose.runtime.p, Int) -> Unit {

    /**
     * Every row is opened and closed inside the outer node in a fixed order, so moving a block
     * changes the nesting. The changed flags only decide whether the early exit is tried.
     * Everything else is emitted into composer, cast to w_2 and used as composerImpl for the rest
     * of the body.
     */
    override fun invoke(
        composer: androidx.compose.runtime.p,
        changed: Int
    ) {
        // The early exit is tried only when changed masked with 0xB equals 2. For changed = 2 or
        // changed = 6 the mask gives 2 and H() is asked. For changed = 3 it gives 3, so the full
        // body always runs. When H() returns true, V() is called and no child is built.
        if ((changed and 0xB) == 2) {
            val skipping = composer as androidx.compose.runtime.w_2
            if (skipping.H()) {
                skipping.V()
                return
            }
        }
        // modifier is the base for every child modifier below, so the padding, widths and click
        // handlers each start from this same value rather than chaining onto one another.
        val modifier = androidx.compose.ui.p.b
        val columnModifier = androidx.compose.foundation.layout.a_2.t(modifier, EDGE_PADDING)
        val centerHorizontally = androidx.compose.ui.b_2.n
        // ROW_SPACING sets the gap between the outer node's children here and is reused for the
        // step row and the step label.
        val columnSpacing = androidx.compose.foundation.layout.m_2.j(ROW_SPACING)
        val composerImpl = composer as androidx.compose.runtime.w_2

        // Outer column node
        composerImpl.b0(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.g0_2.a(columnSpacing, centerHorizontally, composerImpl)
        composerImpl.b0(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.q()
        val nodeConstructor = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        // hasValidApplier is computed once from composerImpl.a and reused, so each of the four
        // node blocks (outer, pitch, yaw, step) calls o7.b_2.i0() under the same condition.
        val hasValidApplier = composerImpl.a is androidx.compose.runtime.e_2
        if (!hasValidApplier) {
            o7.b_2.i0()
        }
        composerImpl.e0()
        // The O flag picks between p(nodeConstructor) and q0(). The same branch repeats in each
        // row block below with the same nodeConstructor.
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        // The measure policy and locals read just above are stored first. The key hash is stored
        // only when O is true or b2 returns false for Q() against columnKeyHash. Every row block
        // below keeps this same order.
        t2.h0_2.u4(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        t2.h0_2.u4(composerImpl, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        if (composerImpl.O || !r7.b_2.b2(composerImpl.Q(), columnKeyHash)) {
            androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        // The outer node's content starts here. Each nested row that follows ends with its own z
        // call, and the outer node is ended by the z call at the end of invoke.
        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)

        // Pitch row
        val centerVertically = androidx.compose.ui.b_2.k
        // The pitch and yaw rows use ITEM_SPACING (4) between items, tighter than the step row,
        // which passes ROW_SPACING (6).
        val pitchRowPolicy = RowPolicies.spacedRow(ITEM_SPACING, composerImpl, 693286680, centerVertically, composerImpl)
        composerImpl.b0(-1323940314)
        val pitchRowKeyHash = composerImpl.P
        val pitchRowLocals = composerImpl.q()
        val pitchRowContent = androidx.compose.ui.layout.w_2.m(modifier)
        if (!hasValidApplier) {
            o7.b_2.i0()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        t2.h0_2.u4(composerImpl, pitchRowPolicy, setMeasurePolicy)
        t2.h0_2.u4(composerImpl, pitchRowLocals, setLocals)
        if (composerImpl.O || !r7.b_2.b2(composerImpl.Q(), pitchRowKeyHash)) {
            androidx.activity.b_2.u(pitchRowKeyHash, composerImpl, pitchRowKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, pitchRowContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        val pitchLabel = androidx.work.impl.model.f_2.v0(R.string.illuminator_pitch, composerImpl)
        val pitchLabelStyle = androidx.compose.material3.z_2.L(composerImpl).o
        val localContentColor = androidx.compose.material3.q4_2.a
        // The label colour is read through n with localContentColor and unpacked from field a. The
        // yaw label repeats this, while the step label passes 0L instead.
        val pitchLabelColor = (composerImpl.n(localContentColor) as androidx.compose.ui.graphics.u_2).a
        el.b(
            pitchLabel, androidx.compose.foundation.layout.q3_2.u(modifier, LABEL_WIDTH), pitchLabelColor, 0L,
            null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, pitchLabelStyle, composerImpl, 48, 0, 65528
        )
        // h(onPitchDelta) checks the callback. When it differs, or Q() still returns the empty
        // marker, a new PitchUpClick wrapping onPitchDelta is handed to n0. Otherwise the cached
        // object is reused. Each b0 and u(false) pair around these caches must stay balanced.
        composerImpl.b0(1157296644)
        val pitchUpChanged = composerImpl.h(onPitchDelta)
        var pitchUpClick = composerImpl.Q()
        val empty = androidx.compose.runtime.o_2.a
        if (pitchUpChanged || pitchUpClick === empty) {
            pitchUpClick = PitchUpClick(onPitchDelta)
            composerImpl.n0(pitchUpClick)
        }
        composerImpl.u(false)
        // Both pitch buttons use ic_rcu_left_arrow and differ only in the 90 versus 270 value and
        // in the wrapper, PitchUpClick versus PitchDownClick. The yaw buttons below use 0 and 180.
        FpvWidgets.ArrowIconButton(pitchUpClick as () -> Unit, R.drawable.ic_rcu_left_arrow, 90.0f, composerImpl, 384)
        composerImpl.b0(1157296644)
        val pitchDownChanged = composerImpl.h(onPitchDelta)
        var pitchDownClick = composerImpl.Q()
        if (pitchDownChanged || pitchDownClick === empty) {
            pitchDownClick = PitchDownClick(onPitchDelta)
            composerImpl.n0(pitchDownClick)
        }
        composerImpl.u(false)
        FpvWidgets.ArrowIconButton(pitchDownClick as () -> Unit, R.drawable.ic_rcu_left_arrow, 270.0f, composerImpl, 384)
        val pitchTextValue = pitchText.value as String
        composerImpl.b0(511388516)
        // The change handler depends on both the text holder and onPitchChange, so replacing
        // either one rebuilds PitchTextChange. The done handler below depends on pitchText and
        // pitchValue instead, not on onPitchChange.
        val pitchChangeKeysChanged = composerImpl.h(pitchText) or composerImpl.h(onPitchChange)
        var pitchTextChange = composerImpl.Q()
        if (pitchChangeKeysChanged || pitchTextChange === empty) {
            pitchTextChange = PitchTextChange(pitchText, onPitchChange)
            composerImpl.n0(pitchTextChange)
        }
        composerImpl.u(false)
        val pitchValueChange = pitchTextChange as (String) -> Unit
        composerImpl.b0(511388516)
        val pitchDoneKeysChanged = composerImpl.h(pitchText) or composerImpl.h(pitchValue)
        var pitchTextDone = composerImpl.Q()
        if (pitchDoneKeysChanged || pitchTextDone === empty) {
            pitchTextDone = PitchTextDone(pitchValue, pitchText)
            composerImpl.n0(pitchTextDone)
        }
        composerImpl.u(false)
        FpvWidgets.NumberInputField(0, composerImpl, pitchTextValue, pitchTextDone as () -> Unit, pitchValueChange)
        // Closes the pitch row before the yaw row opens. The yaw block repeats the pitch block
        // with yaw inputs and closes with the same flags.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)

        // Yaw row
        val yawRowPolicy = RowPolicies.spacedRow(ITEM_SPACING, composerImpl, 693286680, centerVertically, composerImpl)
        composerImpl.b0(-1323940314)
        val yawRowKeyHash = composerImpl.P
        val yawRowLocals = composerImpl.q()
        val yawRowContent = androidx.compose.ui.layout.w_2.m(modifier)
        if (!hasValidApplier) {
            o7.b_2.i0()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        t2.h0_2.u4(composerImpl, yawRowPolicy, setMeasurePolicy)
        t2.h0_2.u4(composerImpl, yawRowLocals, setLocals)
        if (composerImpl.O || !r7.b_2.b2(composerImpl.Q(), yawRowKeyHash)) {
            androidx.activity.b_2.u(yawRowKeyHash, composerImpl, yawRowKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, yawRowContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        val yawLabel = androidx.work.impl.model.f_2.v0(R.string.illuminator_yaw, composerImpl)
        val yawLabelStyle = androidx.compose.material3.z_2.L(composerImpl).o
        val yawLabelColor = (composerImpl.n(localContentColor) as androidx.compose.ui.graphics.u_2).a
        el.b(
            yawLabel, androidx.compose.foundation.layout.q3_2.u(modifier, LABEL_WIDTH), yawLabelColor, 0L,
            null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, yawLabelStyle, composerImpl, 48, 0, 65528
        )
        composerImpl.b0(1157296644)
        val yawLeftChanged = composerImpl.h(onYawDelta)
        var yawLeftClick = composerImpl.Q()
        if (yawLeftChanged || yawLeftClick === empty) {
            yawLeftClick = YawLeftClick(onYawDelta)
            composerImpl.n0(yawLeftClick)
        }
        composerImpl.u(false)
        FpvWidgets.ArrowIconButton(yawLeftClick as () -> Unit, R.drawable.ic_rcu_left_arrow, 0.0f, composerImpl, 384)
        composerImpl.b0(1157296644)
        val yawRightChanged = composerImpl.h(onYawDelta)
        var yawRightClick = composerImpl.Q()
        if (yawRightChanged || yawRightClick === empty) {
            yawRightClick = YawRightClick(onYawDelta)
            composerImpl.n0(yawRightClick)
        }
        composerImpl.u(false)
        FpvWidgets.ArrowIconButton(yawRightClick as () -> Unit, R.drawable.ic_rcu_left_arrow, 180.0f, composerImpl, 384)
        val yawTextValue = yawText.value as String
        composerImpl.b0(511388516)
        val yawChangeKeysChanged = composerImpl.h(yawText) or composerImpl.h(onYawChange)
        var yawTextChange = composerImpl.Q()
        if (yawChangeKeysChanged || yawTextChange === empty) {
            yawTextChange = YawTextChange(yawText, onYawChange)
            composerImpl.n0(yawTextChange)
        }
        composerImpl.u(false)
        val yawValueChange = yawTextChange as (String) -> Unit
        composerImpl.b0(511388516)
        val yawDoneKeysChanged = composerImpl.h(yawText) or composerImpl.h(yawValue)
        var yawTextDone = composerImpl.Q()
        if (yawDoneKeysChanged || yawTextDone === empty) {
            yawTextDone = YawTextDone(yawValue, yawText)
            composerImpl.n0(yawTextDone)
        }
        composerImpl.u(false)
        FpvWidgets.NumberInputField(0, composerImpl, yawTextValue, yawTextDone as () -> Unit, yawValueChange)
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        // A z_2.h call sits between the yaw row and the step row, and again before the save
        // button.
        androidx.compose.material3.z_2.h(null, 0.0f, 0L, composerImpl, 0, 7)

        // Calibration step row
        val stepRowPolicy = RowPolicies.spacedRow(ROW_SPACING, composerImpl, 693286680, centerVertically, composerImpl)
        composerImpl.b0(-1323940314)
        val stepRowKeyHash = composerImpl.P
        val stepRowLocals = composerImpl.q()
        val stepRowContent = androidx.compose.ui.layout.w_2.m(modifier)
        if (!hasValidApplier) {
            o7.b_2.i0()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        t2.h0_2.u4(composerImpl, stepRowPolicy, setMeasurePolicy)
        t2.h0_2.u4(composerImpl, stepRowLocals, setLocals)
        if (composerImpl.O || !r7.b_2.b2(composerImpl.Q(), stepRowKeyHash)) {
            androidx.activity.b_2.u(stepRowKeyHash, composerImpl, stepRowKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, stepRowContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        val stepLabel = androidx.work.impl.model.f_2.v0(R.string.illuminator_calibration_step, composerImpl)
        // The step label takes style field n, unlike the pitch and yaw labels (field o). Its
        // modifier is built with ROW_SPACING through a_2.v rather than with a fixed width.
        val stepLabelStyle = androidx.compose.material3.z_2.L(composerImpl).n
        el.b(
            stepLabel, androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, ROW_SPACING, 1), 0L, 0L, null, null,
            null, 0L, null, androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0, null, stepLabelStyle,
            composerImpl, 48, 0, 65020
        )
        // This b0 is matched by the u(false) after the loop, and the row is closed with z(false,
        // false, true, false), a different flag set from the other rows, so these three calls must
        // move together.
        composerImpl.b0(1602453917)
        // The options are fixed at 0.1, 1.0 and 2.0. Each element from the iterator is cast to
        // Number and turned into a Float before use.
        val stepIterator = ub.b_2.s2(arrayOf(0.1f, 1.0f, 2.0f)).iterator()
        while (stepIterator.hasNext()) {
            val step = (stepIterator.next() as Number).toFloat()
            val boxedStep: Any = step
            composerImpl.b0(511388516)
            val stepCallbackChanged = composerImpl.h(onStepChange)
            // Both the boxed step and onStepChange are keys, so each iteration gets its own
            // StepSelectClick. For example, the 2.0 option's wrapper is built with onStepChange
            // and 2.0.
            val stepKeysChanged = composerImpl.h(boxedStep) or stepCallbackChanged
            var stepClick = composerImpl.Q()
            if (stepKeysChanged || stepClick === empty) {
                stepClick = StepSelectClick(onStepChange, step)
                composerImpl.n0(stepClick)
            }
            composerImpl.u(false)
            val stepModifier = androidx.compose.foundation.s_2.l(modifier, false, stepClick as () -> Unit, 7)
            val stepShape = androidx.compose.material3.z_2.J(composerImpl).a
            // The highlight uses exact float equality. If stepValue holds 1.0, only the 1.0 option
            // gets the colour from u_2.b with 0.3. A value such as 0.5 matches no option, so all
            // three use u_2.k.
            composerImpl.b0(-297209671)
            // The selected step is highlighted with a translucent primary color
            val stepBackground = if ((stepValue.value as Number).toFloat() == step) {
                androidx.compose.ui.graphics.u_2.b(androidx.compose.material3.z_2.G(composerImpl).a, 0.3f)
            } else {
                androidx.compose.ui.graphics.u_2.k
            }
            composerImpl.u(false)
            // Each option is drawn by eh.a with its clickable modifier, shape field a of J, the
            // chosen background and StepOptionContent(step) wrapped by k_2.s under a fixed key.
            eh.a(
                stepModifier, stepShape, stepBackground, 0L, 0.0f, 0.0f, null,
                kotlin.jvm.internal.k_2.s(composerImpl, -1629578005, StepOptionContent(step)),
                composerImpl, 12582912, 120
            )
        }
        androidx.activity.b_2.z(composerImpl, false, false, true, false)
        composerImpl.u(false)
        androidx.compose.material3.z_2.h(null, 0.0f, 0L, composerImpl, 0, 7)

        // Save button
        val saveModifier = androidx.compose.foundation.layout.q3_2.f(modifier, 1.0f)
        composerImpl.b0(1157296644)
        val saveChanged = composerImpl.h(onSave)
        var saveClick = composerImpl.Q()
        if (saveChanged || saveClick === empty) {
            saveClick = SaveClick(onSave)
            composerImpl.n0(saveClick)
        }
        composerImpl.u(false)
        // The content is the shared FpvComposableSingletons.saveButtonContent rather than a new
        // lambda, so nothing for it is cached here.
        eh.a(
            androidx.compose.foundation.s_2.l(saveModifier, false, saveClick as () -> Unit, 7),
            androidx.compose.material3.z_2.J(composerImpl).a,
            androidx.compose.ui.graphics.u_2.b(androidx.compose.material3.z_2.G(composerImpl).a, O_DIM),
            0L, 0.0f, 0.0f, null,
            FpvComposableSingletons.saveButtonContent, composerImpl, 12582912, 120
        )
        // Closes the outer node opened near the start of invoke and must stay the last emission.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }

    /**
     * EDGE_PADDING is used only for the outer node's modifier, ITEM_SPACING only for the pitch and
     * yaw rows, LABEL_WIDTH only for their labels, and O_DIM only for the save background.
     * ROW_SPACING is shared by the outer node, the step row and the step label.
     */
    companion object {
        private const val EDGE_PADDING = 8f
        private const val ROW_SPACING = 6f
        private const val ITEM_SPACING = 4f
        private const val LABEL_WIDTH = 36f
        private const val O_DIM = 0.2f
    }
}
