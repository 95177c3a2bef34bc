/*
 * Emits a node holding the optional leading icon, then a second node built from weightModifier
 * that shows the placeholder while value is empty followed by innerTextField, then the optional
 * trailing icon. The changed flags decide whether the whole call can be skipped, and slices of
 * dirty go to each icon and the placeholder text. Both nodes follow one sequence: read the key
 * hash and locals, check the applier, choose p or q0 by O, then store measure policy, locals and,
 * when needed, the key hash.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.el
import app.ui.screens.setComposerValue
import flightsetting.ui.FlightSettingComposables

fun TextFieldDecorationBox(
    leadingIcon: ((androidx.compose.runtime.p, Int) -> Unit)?,
    dirty: Int,
    trailingIcon: ((androidx.compose.runtime.p, Int) -> Unit)?,
    value: String,
    placeholder: String?,
    fontSize: Long,
    innerTextField: (androidx.compose.runtime.p, Int) -> Unit,
    composer: androidx.compose.runtime.p,
    changed: Int
) {
    // i1 starts as changed and may gain the innerTextField bits below; changed itself stays as
    // passed.
    var i1 = changed

    // Mark whether innerTextField changed
    if (i1 and 14 == 0) {
        val check1 = (composer as androidx.compose.runtime.w_2).j(innerTextField)
        // With no bits set under mask 14, the result of j on innerTextField writes 4 when true and
        // 2 when false into i1.
        val shift1 = if (check1) 4 else 2
        i1 = i1 or shift1
    }

    // Skip when the inputs are unchanged
    if (i1 and 91 == 18) {
        // Skipping needs i1 and 91 to equal exactly 18, then H() to return true: changed 16 with j
        // false gives 18 and may skip, while j true gives 20, which masks to 16, so the body runs.
        val skip = (composer as androidx.compose.runtime.w_2).H()
        if (skip) {
            composer.V()
            return
        }
    }

    val alignment = androidx.compose.ui.b_2.k
    val currentComposer = composer as androidx.compose.runtime.w_2
    composer.b0(693286680)
    val modifier = androidx.compose.ui.p.b
    val boxMeasurePolicy = androidx.compose.foundation.layout.n3_2.a(
        androidx.compose.foundation.layout.m_2.a,
        alignment,
        composer
    )
    composer.b0(-1323940314)
    // keyHash is read before the node is set up so it can later be compared against Q().
    val keyHash = composer.P
    val locals = composer.q()
    val nodeConstructor = androidx.compose.ui.node.s_2.b
    val materialized = androidx.compose.ui.layout.w_2.m(modifier)
    val hasApplier = currentComposer.a is androidx.compose.runtime.e_2

    // Any applier other than e_2 stops the function: throwInvalidApplier is called and a
    // NullPointerException is thrown after it.
    if (!hasApplier) {
        FlightSettingComposables.throwInvalidApplier()
        throw NullPointerException()
    }

    composer.e0()
    val appliedChanges = composer.O
    if (appliedChanges) {
        composer.p(nodeConstructor)
    } else {
        composer.q0()
    }

    val setMeasurePolicy = androidx.compose.ui.node.s_2.f
    setComposerValue(currentComposer, boxMeasurePolicy, setMeasurePolicy)
    val setResolvedLocals = androidx.compose.ui.node.s_2.e
    setComposerValue(currentComposer, locals, setResolvedLocals)
    val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
    // The key hash is written when O was true or when Q() no longer equals the hash captured
    // before setup.
    val shouldUpdateKeyHash = appliedChanges || composer.Q() != keyHash
    if (shouldUpdateKeyHash) {
        androidx.activity.b_2.u(keyHash, currentComposer, keyHash, setCompositeKeyHash)
    }

    val boxInvoke = materialized
    val currentProvider = androidx.compose.runtime.l3_2(currentComposer)
    androidx.activity.b_2.v(0, boxInvoke, currentProvider, currentComposer, 2058660585)
    val rowScope = androidx.compose.foundation.layout.p3_2.a
    val paddingModifier = androidx.compose.foundation.layout.a_2.x(
        modifier,
        12,
        0f,
        0f,
        0f,
        14
    )
    androidx.compose.foundation.layout.a_2.d(paddingModifier, composer)
    composer.b0(1870830408)

    if (leadingIcon != null) {
        // Each icon and the placeholder get their own slice of dirty; with dirty 80, shr 3 and
        // mask 14 give 10 for the leading icon.
        val shiftedDirty = (dirty shr 3) and 14
        leadingIcon.invoke(composer, shiftedDirty)
    }
    composer.u(false)

    val weightModifier = rowScope.a(modifier, 1.0f, true)
    composer.b0(733328855)
    val centerVerticallyAlignment = androidx.compose.ui.b_2.d
    val measurePolicy = androidx.compose.foundation.layout.u_2.c(centerVerticallyAlignment, false, composer)
    composer.b0(-1323940314)
    val keyHash3 = composer.P
    val locals2 = composer.q()
    val boxInvoke2 = androidx.compose.ui.layout.w_2.m(weightModifier)
    // The inner node repeats the applier check and reuses nodeConstructor and the same setters as
    // the outer node.
    val hasApplier2 = composer.a is androidx.compose.runtime.e_2
    if (!hasApplier2) {
        FlightSettingComposables.throwInvalidApplier()
        throw NullPointerException()
    }

    composer.e0()
    val changes2 = composer.O
    if (changes2) {
        composer.p(nodeConstructor)
    } else {
        composer.q0()
    }

    setComposerValue(currentComposer, measurePolicy, setMeasurePolicy)
    setComposerValue(currentComposer, locals2, setResolvedLocals)
    if (changes2 || composer.Q() != keyHash3) {
        androidx.activity.b_2.u(keyHash3, currentComposer, keyHash3, setCompositeKeyHash)
    }

    val currentProvider2 = androidx.compose.runtime.l3_2(currentComposer)
    androidx.activity.b_2.v(0, boxInvoke2, currentProvider2, currentComposer, 2058660585)
    composer.b0(-570098162)
    // Placeholder is shown only while the value is empty
    val isEmpty = value.length == 0
    // A null placeholder shows nothing even when value is empty, and any non-empty value hides it.
    if (isEmpty && placeholder != null) {
        val textStyle = androidx.compose.ui.text.y1_2.a(
            0,
            16777213,
            0L,
            fontSize,
            0L,
            0L,
            null,
            null,
            androidx.compose.material3.z_2.L(composer).l,
            null,
            null,
            null
        )
        val color = androidx.compose.material3.z_2.G(composer).s
        val alpha = 0.6f
        // The placeholder color is the G(composer).s color passed through u_2.b with 0.6f.
        val placeholderColor = androidx.compose.ui.graphics.u_2.b(color, alpha)
        val textStyleShifted = (dirty shr 12) and 14
        el.b(
            placeholder,
            null,
            placeholderColor,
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
            textStyleShifted,
            0,
            65530
        )
    }

    composer.u(false)
    // Only the innerTextField bits of i1 are forwarded; higher bits such as 16 are dropped before
    // m1_2.v.
    val invokeResult = (i1 and 14)
    val skipClick = true
    val invokeClick = false
    androidx.compose.foundation.text.m1_2.v(
        invokeResult,
        innerTextField,
        composer,
        invokeClick,
        skipClick
    )
    composer.u(invokeClick)
    composer.u(invokeClick)

    composer.b0(-754003379)
    if (trailingIcon != null) {
        // The trailing icon uses dirty shr 6, so dirty 640 gives 10.
        val trailingDirty = (dirty shr 6) and 14
        trailingIcon.invoke(composer, trailingDirty)
    }

    val end1 = invokeClick
    val end2 = invokeClick
    val end3 = skipClick
    val end4 = invokeClick
    androidx.activity.b_2.z(
        composer,
        end1,
        end2,
        end3,
        end4
    )
    composer.u(invokeClick)
}
