/*
 * Builds a servo card as one column with three parts: a header row holding "SERVO" plus the
 * channel index and its output value, a row with the function and reverse selectors, and a row
 * with min, trim and max input fields. invoke reads the constructor's ServoChannel, arrays and
 * callbacks on every call and passes them to the composer it is given. Every node follows one
 * sequence: b0 with a group key, a measure policy, e0, then p or q0, three node writes, the
 * content call, and later a matching b_2.z. User edits and selections leave the card only through
 * the five callbacks.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.app.viewmodels.spacedRowMeasurePolicy
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda
import messages.ServoChannel
import runtimeutil.invalidApplier
import shared.setNodeValue
import widgets.OptionSelector
import widgets.ValueInputField

/**
 * Holds one ServoChannel, two option arrays, the dirty flags and five callbacks for a single card,
 * all as private vals, so showing different data takes a new instance. functionArray is passed as
 * is to the function selector, while reverseArray supplies both the reverse selector's options and
 * its current text.
 */
class ServoSettingCardContent(
    private val servoData: ServoChannel,
    private val functionArray: Array<String>,
    private val selectFunctionCallback: (String) -> Unit,
    private val dirty: Int,
    private val reverseArray: Array<String>,
    private val reversedCallback: Function1<*, Unit>,
    private val inputMinCallback: Function1<*, Unit>,
    private val inputTrimCallback: Function1<*, Unit>,
    private val inputMaxCallback: Function1<*, Unit>
) : Lambda<Unit>(3), (androidx.compose.foundation.layout.h0_2, androidx.compose.runtime.p, Int) -> Unit {
    /**
     * this_card is never read, so the layout depends only on composer, changed and the fields. The
     * body opens nine nested nodes and closes them with nine b_2.z calls that pair with them by
     * position, so adding, removing or moving a block means doing the same with its z call.
     */
    override fun invoke(
        this_card: androidx.compose.foundation.layout.h0_2,
        composer: androidx.compose.runtime.p,
        changed: Int
    ) {
        // 81 keeps bits 0, 4 and 6 of changed. The test passes only when bit 4 is set and bits 0
        // and 6 are clear: changed = 16 gives 16 and may return early if H() is true, while
        // changed = 17 gives 17 and always runs the full body.
        if ((changed and 81) == 16) {
            val skippingComposer = composer as androidx.compose.runtime.w_2
            if (skippingComposer.H()) {
                skippingComposer.V()
                return
            }
        }
        // Each child modifier below is built fresh from modifierCompanion, not from its parent's
        // modifier.
        val modifierCompanion = androidx.compose.ui.p.b
        // spacing = 8f is shared by the outer column, the header row and both lower rows, while
        // itemSpacing = 4f is used inside each labelled column.
        val spacing = 8f
        val columnModifier = androidx.compose.foundation.layout.a_2.x(modifierCompanion, 0.0f, 0.0f, 0.0f, spacing, 7)
        val columnArrangement = androidx.compose.foundation.layout.m_2.j(spacing)
        val composerImpl = composer as androidx.compose.runtime.w_2

        // Outer column of the card
        composerImpl.b0(-483455358)
        // startAlignment is reused by the outer column and by all five inner columns.
        val startAlignment = androidx.compose.ui.b_2.m
        val columnPolicy = androidx.compose.foundation.layout.g0_2.a(columnArrangement, startAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        // The value read from P before the node starts is compared later with Q(), so u runs only
        // when O is true or the stored value differs from it.
        val columnKeyHash = composerImpl.P
        val columnLocalMap = composerImpl.q()
        val nodeConstructor = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        // applier is read once here and checked again before every node below; invalidApplier() is
        // called whenever it is not an e_2.
        val applier = composerImpl.a
        if (applier !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        val measurePolicySetter = androidx.compose.ui.node.s_2.f
        setNodeValue(composerImpl, columnPolicy, measurePolicySetter)
        val localMapSetter = androidx.compose.ui.node.s_2.e
        setNodeValue(composerImpl, columnLocalMap, localMapSetter)
        val keyHashSetter = androidx.compose.ui.node.s_2.i
        if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, keyHashSetter)
        }
        // Every node except the header row makes its content call through b_2.v with key
        // 2058660585, and the header does the same work in two separate steps.
        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)

        // Header row with the servo title
        val fillWidthModifier = androidx.compose.foundation.layout.q3_2.f(modifierCompanion, 1.0f)
        val headerColor = androidx.compose.material3.z_2.G(composerImpl).a
        val backgroundShape = androidx.compose.ui.graphics.c0_2.a
        // s_2.e wraps the full-width modifier with headerColor and backgroundShape, then a_2.t
        // adds spacing; the three input fields later use the same s_2.e call with inputColor.
        val headerModifier = androidx.compose.foundation.layout.a_2.t(
            androidx.compose.foundation.s_2.e(fillWidthModifier, headerColor, backgroundShape),
            spacing
        )
        val headerArrangement = androidx.compose.foundation.layout.m_2.g
        val headerAlignment = androidx.compose.ui.b_2.k
        composerImpl.b0(693286680)
        val headerPolicy = androidx.compose.foundation.layout.n3_2.a(headerArrangement, headerAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val headerKeyHash = composerImpl.P
        val headerLocalMap = composerImpl.q()
        val headerContent = androidx.compose.ui.layout.w_2.m(headerModifier)
        if (applier !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        setNodeValue(composerImpl, headerPolicy, measurePolicySetter)
        setNodeValue(composerImpl, headerLocalMap, localMapSetter)
        if (composerImpl.O || composerImpl.Q() != headerKeyHash) {
            androidx.activity.b_2.u(headerKeyHash, composerImpl, headerKeyHash, keyHashSetter)
        }
        headerContent.invoke(androidx.compose.runtime.l3_2(composerImpl), composerImpl, 0)
        composerImpl.b0(2058660585)
        // Plain string concatenation, so index 3 yields "SERVO3" with no separator or padding.
        val title = "SERVO" + servoData.index
        val headerTextStyle = androidx.compose.material3.z_2.L(composerImpl).h
        val textColor = androidx.compose.ui.graphics.u_2.e
        androidx.compose.material3.el.b(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.ui.text.y1_2.a(0, 16777214, textColor, 0L, 0L, 0L, null, null, headerTextStyle, null, null, null),
            composerImpl, 0, 0, 65534
        )
        // The output value is drawn with the same textColor as the title and re-reads the text
        // style through z_2.L instead of reusing headerTextStyle.
        androidx.compose.material3.el.b(
            servoData.outputValue.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.ui.text.y1_2.a(
                0, 16777214, textColor, 0L, 0L, 0L, null, null,
                androidx.compose.material3.z_2.L(composerImpl).h, null, null, null
            ),
            composerImpl, 0, 0, 65534
        )
        // Closes the header row; the outer column stays open until the final z call.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)

        // Row with the function and reverse selectors
        val optionRowModifier = androidx.compose.foundation.layout.a_2.v(modifierCompanion, spacing, 0.0f, 2)
        val optionRowArrangement = androidx.compose.foundation.layout.m_2.j(spacing)
        composerImpl.b0(693286680)
        val rowAlignment = androidx.compose.ui.b_2.j
        val optionRowPolicy = androidx.compose.foundation.layout.n3_2.a(optionRowArrangement, rowAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val optionRowKeyHash = composerImpl.P
        val optionRowLocalMap = composerImpl.q()
        val optionRowContent = androidx.compose.ui.layout.w_2.m(optionRowModifier)
        if (applier !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        setNodeValue(composerImpl, optionRowPolicy, measurePolicySetter)
        setNodeValue(composerImpl, optionRowLocalMap, localMapSetter)
        if (composerImpl.O || composerImpl.Q() != optionRowKeyHash) {
            androidx.activity.b_2.u(optionRowKeyHash, composerImpl, optionRowKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, optionRowContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        val rowScope = androidx.compose.foundation.layout.p3_2.a
        // Both the function and reverse columns receive 0.5f with true from rowScope.a, so the
        // row's two children are given equal values.
        val functionColumnModifier = rowScope.a(modifierCompanion, 0.5f, true)
        val itemSpacing = 4f
        val functionArrangement = androidx.compose.foundation.layout.m_2.j(itemSpacing)
        composerImpl.b0(-483455358)
        val functionPolicy = androidx.compose.foundation.layout.g0_2.a(functionArrangement, startAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val functionKeyHash = composerImpl.P
        val functionLocalMap = composerImpl.q()
        val functionContent = androidx.compose.ui.layout.w_2.m(functionColumnModifier)
        if (applier !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        setNodeValue(composerImpl, functionPolicy, measurePolicySetter)
        setNodeValue(composerImpl, functionLocalMap, localMapSetter)
        if (composerImpl.O || composerImpl.Q() != functionKeyHash) {
            androidx.activity.b_2.u(functionKeyHash, composerImpl, functionKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, functionContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        // Label text comes from the flight_servo_function string resource resolved through f_2.v0
        // with the composer.
        androidx.compose.material3.el.b(
            androidx.work.impl.model.f_2.v0(R.string.flight_servo_function, composerImpl), null, 0L,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.compose.material3.z_2.L(composerImpl).h,
            composerImpl, 0, 0, 65534
        )
        val selectorModifier = androidx.compose.foundation.layout.q3_2.f(modifierCompanion, 1.0f)
        // A channel with no function shows an empty selection instead of failing.
        val functionName = servoData.function?.name ?: ""
        // The last argument shifts dirty left by three, keeps bits 10 to 12 and adds 518. For
        // example, dirty = 128 gives 1024, and 1024 and 7168 is 1024, so the result is 1542. dirty
        // = 0 gives 518, the same value the reverse selector passes.
        OptionSelector(
            selectorModifier,
            functionName,
            functionArray,
            selectFunctionCallback,
            composerImpl,
            dirty shl 3 and 7168 or 518
        )
        // Closes the function column so that the reverse column becomes its sibling inside the
        // options row.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        val reverseColumnModifier = rowScope.a(modifierCompanion, 0.5f, true)
        val reverseArrangement = androidx.compose.foundation.layout.m_2.j(itemSpacing)
        composerImpl.b0(-483455358)
        val reversePolicy = androidx.compose.foundation.layout.g0_2.a(reverseArrangement, startAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val reverseKeyHash = composerImpl.P
        val reverseLocalMap = composerImpl.q()
        val reverseContent = androidx.compose.ui.layout.w_2.m(reverseColumnModifier)
        if (applier !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        setNodeValue(composerImpl, reversePolicy, measurePolicySetter)
        setNodeValue(composerImpl, reverseLocalMap, localMapSetter)
        if (composerImpl.O || composerImpl.Q() != reverseKeyHash) {
            androidx.activity.b_2.u(reverseKeyHash, composerImpl, reverseKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, reverseContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        androidx.compose.material3.el.b(
            androidx.work.impl.model.f_2.v0(R.string.flight_servo_reverse, composerImpl), null, 0L,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.compose.material3.z_2.L(composerImpl).h,
            composerImpl, 0, 0, 65534
        )
        // reverseArray needs at least two entries when servoData.reversed is true, since index 1
        // is read in that case, and one entry is enough when it is false.
        val reverseText = if (servoData.reversed) reverseArray[1] else reverseArray[0]
        // Remembered wrapper, recreated only when the callback changes
        composerImpl.b0(1157296644)
        val reversedChanged = composerImpl.h(reversedCallback)
        var reversedHandler = composerImpl.Q()
        val emptyValue = androidx.compose.runtime.o_2.a
        if (reversedChanged || reversedHandler === emptyValue) {
            reversedHandler = ReversedCallbackAdapter(reversedCallback)
            composerImpl.n0(reversedHandler)
        }
        composerImpl.u(false)
        @Suppress("UNCHECKED_CAST")
        OptionSelector(modifierCompanion, reverseText, reverseArray, reversedHandler as (String) -> Unit, composerImpl, 518)
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        // The first call closes the reverse column and this one closes the options row.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)

        // Row with the min, trim and max inputs
        val inputRowModifier = androidx.compose.foundation.layout.a_2.v(modifierCompanion, spacing, 0.0f, 2)
        // spacedRowMeasurePolicy takes the place of the b0 call and n3_2.a call used by the other
        // rows, with the same key 693286680, spacing and rowAlignment, and it receives the
        // composer twice.
        val inputRowPolicy = spacedRowMeasurePolicy(spacing, composerImpl, 693286680, rowAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val inputRowKeyHash = composerImpl.P
        val inputRowLocalMap = composerImpl.q()
        val inputRowContent = androidx.compose.ui.layout.w_2.m(inputRowModifier)
        if (applier !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        setNodeValue(composerImpl, inputRowPolicy, measurePolicySetter)
        setNodeValue(composerImpl, inputRowLocalMap, localMapSetter)
        if (composerImpl.O || composerImpl.Q() != inputRowKeyHash) {
            androidx.activity.b_2.u(inputRowKeyHash, composerImpl, inputRowKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, inputRowContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)

        // Min input
        val minColumnModifier = rowScope.a(modifierCompanion, 1.0f, true)
        val minArrangement = androidx.compose.foundation.layout.m_2.j(itemSpacing)
        composerImpl.b0(-483455358)
        val minPolicy = androidx.compose.foundation.layout.g0_2.a(minArrangement, startAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val minKeyHash = composerImpl.P
        val minLocalMap = composerImpl.q()
        val minContent = androidx.compose.ui.layout.w_2.m(minColumnModifier)
        if (applier !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        setNodeValue(composerImpl, minPolicy, measurePolicySetter)
        setNodeValue(composerImpl, minLocalMap, localMapSetter)
        if (composerImpl.O || composerImpl.Q() != minKeyHash) {
            androidx.activity.b_2.u(minKeyHash, composerImpl, minKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, minContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        androidx.compose.material3.el.b(
            androidx.work.impl.model.f_2.v0(R.string.flight_servo_min, composerImpl), null, 0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.compose.material3.z_2.L(composerImpl).h,
            composerImpl, 0, 0, 65534
        )
        // inputColor and backgroundShape are shared by all three field backgrounds.
        val inputColor = androidx.compose.ui.graphics.u_2.k
        val minFieldModifier = androidx.compose.foundation.s_2.e(modifierCompanion, inputColor, backgroundShape)
        // The same flight_servo_min resource is resolved a second time, once for the text above
        // the field and once for the field's own label.
        val minLabel = androidx.work.impl.model.f_2.v0(R.string.flight_servo_min, composerImpl)
        // A null min shows an empty field, and other values are shown through toString.
        val minText = servoData.min?.toString() ?: ""
        // Uses the same caching as the reverse handler, keyed on inputMinCallback. A new
        // InputMinCallbackHolder is stored through n0 only when h reports a change or the slot
        // still holds emptyValue.
        composerImpl.b0(1157296644)
        val minChanged = composerImpl.h(inputMinCallback)
        var minHandler = composerImpl.Q()
        if (minChanged || minHandler === emptyValue) {
            minHandler = InputMinCallbackHolder(inputMinCallback)
            composerImpl.n0(minHandler)
        }
        composerImpl.u(false)
        @Suppress("UNCHECKED_CAST")
        ValueInputField(minFieldModifier, minLabel, minText, minHandler as (String) -> Unit, composerImpl, 6, 0)
        // Closes the min column so that the trim column opens as its sibling in the input row.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)

        // Trim input
        val trimColumnModifier = rowScope.a(modifierCompanion, 1.0f, true)
        val trimArrangement = androidx.compose.foundation.layout.m_2.j(itemSpacing)
        composerImpl.b0(-483455358)
        val trimPolicy = androidx.compose.foundation.layout.g0_2.a(trimArrangement, startAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val trimKeyHash = composerImpl.P
        val trimLocalMap = composerImpl.q()
        val trimContent = androidx.compose.ui.layout.w_2.m(trimColumnModifier)
        if (applier !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        setNodeValue(composerImpl, trimPolicy, measurePolicySetter)
        setNodeValue(composerImpl, trimLocalMap, localMapSetter)
        if (composerImpl.O || composerImpl.Q() != trimKeyHash) {
            androidx.activity.b_2.u(trimKeyHash, composerImpl, trimKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, trimContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        androidx.compose.material3.el.b(
            androidx.work.impl.model.f_2.v0(R.string.flight_servo_trim, composerImpl), null, 0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.compose.material3.z_2.L(composerImpl).h,
            composerImpl, 0, 0, 65534
        )
        val trimFieldModifier = androidx.compose.foundation.s_2.e(modifierCompanion, inputColor, backgroundShape)
        val trimLabel = androidx.work.impl.model.f_2.v0(R.string.flight_servo_trim, composerImpl)
        // A null trim shows an empty field, matching the min and max fields.
        val trimText = servoData.trim?.toString() ?: ""
        // Caches an InputTrimCallbackHolder keyed on inputTrimCallback, with the same rule as the
        // min field.
        composerImpl.b0(1157296644)
        val trimChanged = composerImpl.h(inputTrimCallback)
        var trimHandler = composerImpl.Q()
        if (trimChanged || trimHandler === emptyValue) {
            trimHandler = InputTrimCallbackHolder(inputTrimCallback)
            composerImpl.n0(trimHandler)
        }
        composerImpl.u(false)
        @Suppress("UNCHECKED_CAST")
        ValueInputField(trimFieldModifier, trimLabel, trimText, trimHandler as (String) -> Unit, composerImpl, 6, 0)
        // Closes the trim column before the max column opens.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)

        // Max input
        val maxColumnModifier = rowScope.a(modifierCompanion, 1.0f, true)
        val maxArrangement = androidx.compose.foundation.layout.m_2.j(itemSpacing)
        composerImpl.b0(-483455358)
        val maxPolicy = androidx.compose.foundation.layout.g0_2.a(maxArrangement, startAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val maxKeyHash = composerImpl.P
        val maxLocalMap = composerImpl.q()
        val maxContent = androidx.compose.ui.layout.w_2.m(maxColumnModifier)
        if (applier !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        setNodeValue(composerImpl, maxPolicy, measurePolicySetter)
        setNodeValue(composerImpl, maxLocalMap, localMapSetter)
        if (composerImpl.O || composerImpl.Q() != maxKeyHash) {
            androidx.activity.b_2.u(maxKeyHash, composerImpl, maxKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, maxContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        androidx.compose.material3.el.b(
            androidx.work.impl.model.f_2.v0(R.string.flight_servo_max, composerImpl), null, 0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.compose.material3.z_2.L(composerImpl).h,
            composerImpl, 0, 0, 65534
        )
        val maxFieldModifier = androidx.compose.foundation.s_2.e(modifierCompanion, inputColor, backgroundShape)
        val maxLabel = androidx.work.impl.model.f_2.v0(R.string.flight_servo_max, composerImpl)
        // A null max shows an empty field.
        val maxText = servoData.max?.toString() ?: ""
        // Caches an InputMaxCallbackHolder keyed on inputMaxCallback, with the same rule as the
        // other two fields.
        composerImpl.b0(1157296644)
        val maxChanged = composerImpl.h(inputMaxCallback)
        var maxHandler = composerImpl.Q()
        if (maxChanged || maxHandler === emptyValue) {
            maxHandler = InputMaxCallbackHolder(inputMaxCallback)
            composerImpl.n0(maxHandler)
        }
        composerImpl.u(false)
        @Suppress("UNCHECKED_CAST")
        ValueInputField(maxFieldModifier, maxLabel, maxText, maxHandler as (String) -> Unit, composerImpl, 6, 0)
        // These three calls close, in order, the max column, the input row and the outer column,
        // which balances the nine nodes opened above.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
