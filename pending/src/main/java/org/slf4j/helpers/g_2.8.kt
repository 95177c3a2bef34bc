package org.slf4j.helpers

import androidx.compose.foundation.gestures.e2_2
import androidx.compose.foundation.gestures.r2_2
import androidx.compose.foundation.gestures.z1_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.text.m1_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w4
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.q0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.layout.u0_2
import androidx.compose.ui.node.l_2
import androidx.compose.ui.node.n0_2
import androidx.compose.ui.platform.o3_2
import androidx.compose.ui.s_2
import applier.ApplierErrors
import biz.selrevio.pilot.ui.common.component.VerticalDragHandler
import biz.selrevio.pilot.ui.common.component.LineDrawer
import biz.selrevio.pilot.ui.common.component.OffsetCalculator
import biz.selrevio.pilot.ui.common.component.IconSliderContent
import biz.selrevio.pilot.ui.common.component.OffsetDragHandler
import biz.selrevio.pilot.ui.common.component.NoOpFloatConsumer
import biz.selrevio.pilot.ui.common.component.OffsetYUpdater
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.bu.rcu.ui.stickmode.StickModeRegion
import biz.selrevio.pilot.bu.rcu.ui.stickmode.StickModeContent
import com.reebot.unigcs.R
import composeui.ComposeSupport
import kotlin.jvm.internal.k_2
import state.StateSupport
import unit.DpValue
import unit.ScreenDensity

abstract class g_2 {
    companion object {
        @JvmField
        var a: f_2? = null

        @JvmField
        var b: Boolean = false

        @JvmField
        val c: Int

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(
            modifier: s_2?,
            currentColor: com.godaddy.android.colorpicker.n_2,
            onAlphaChanged: (Float) -> Unit,
            composer: p?,
            changed: Int,
            defaults: Int
        ) {
            // composer must be a non-null w_2; the cast throws otherwise.
            val w_ = composer as w_2
            // Opens a restart group that the y() call at the end closes. The key must stay unique
            // to this function.
            w_.c0(1127677005)
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier: s_2?
            if (modifierDefault != 0) {
                // Each argument owns 3 bits after the force bit 0: 2 means compared equal, 4
                // different, 6 static. A defaulted argument is marked static.
                dirty = changed or 6
                currentModifier = modifier
            } else if ((changed and 0xe) == 0) {
                currentModifier = modifier
                dirty = (if (w_.h(modifier)) 4 else 2) or changed
            } else {
                currentModifier = modifier
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (w_.h(currentColor)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (w_.h(onAlphaChanged)) 256 else 128)
            }
            // Skips only when all three 3-bit slots read 2 ("same"): 2 | 16 | 128 = 146, and the
            // force bit 0 is clear.
            if ((dirty and 0x2db) == 146 && w_.H()) {
                w_.V()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.p.b
                }
                // The brush is rebuilt only when currentColor changes or on first composition,
                // when the slot still holds the empty marker.
                w_.b0(1157296644)
                val colorChanged = w_.h(currentColor)
                var brush: Any? = w_.Q()
                val empty = o_2.a
                if (colorChanged || brush === empty) {
                    // Gradient from the opaque colour to white
                    val opaque = com.godaddy.android.colorpicker.n_2.a(currentColor, 0.0f, 0.0f, 0.0f, 1.0f, 7).b()
                    val white = c0_2.b(16777215)
                    brush = CameraDatabase.toBrushState(listOf(u_2(opaque), u_2(white)))
                    w_.n0(brush)
                }
                w_.u(false)
                val gradient = brush as androidx.compose.ui.graphics.q
                // The default bit swaps in the modifier companion. A null modifier passed without
                // that bit throws here.
                val filled = currentModifier!!.j(q3_2.c)
                w_.b0(1157296644)
                val callbackChanged = w_.h(onAlphaChanged)
                var pointerHandler: Any? = w_.Q()
                if (callbackChanged || pointerHandler === empty) {
                    // The pointer handler is recreated only when onAlphaChanged compares unequal,
                    // so a stable callback keeps the same handler.
                    pointerHandler = com.godaddy.android.colorpicker.d_2(onAlphaChanged, null)
                    w_.n0(pointerHandler)
                }
                w_.u(false)
                val withInput = androidx.compose.ui.input.pointer.q0_2.a(
                    filled, Unit, pointerHandler as suspend Any?.() -> Unit
                )
                w_.b0(511388516)
                val drawChanged = w_.h(gradient) or w_.h(currentColor)
                var onDraw: Any? = w_.Q()
                // The draw lambda captures both gradient and currentColor, so a change to either
                // rebuilds it.
                if (drawChanged || onDraw === empty) {
                    onDraw = com.godaddy.android.colorpicker.e_2(gradient, currentColor)
                    w_.n0(onDraw)
                }
                w_.u(false)
                androidx.compose.foundation.s_2.b(withInput, onDraw as (Any?) -> Unit, w_, 0)
            }
            val scope: o2? = w_.y()
            if (scope != null) {
                // The restart lambda gets the original changed and defaults bits, so defaulted
                // arguments are resolved the same way on recomposition.
                scope.d = com.godaddy.android.colorpicker.f_2(currentModifier, currentColor, onAlphaChanged, changed, defaults)
            }
        }

        @JvmStatic
        fun a0(stickMode: StickModeRegion, composer: p?, changed: Int) {
            val w_ = composer as w_2
            w_.c0(820547558)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (w_.h(stickMode)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The mask 0xb covers the force bit and stickMode's slot. It equals 2 only when
            // stickMode compared equal and nothing forced recomposition.
            if ((dirty and 0xb) == 2 && w_.H()) {
                w_.V()
            } else {
                val modifierCompanion = androidx.compose.ui.p.b
                val rowModifier = androidx.compose.foundation.s_2.w(
                    modifierCompanion, androidx.compose.foundation.s_2.u(w_)
                )
                w_.b0(693286680)
                val rowPolicy: u0_2 = n3_2.a(m_2.a, androidx.compose.ui.b_2.j, w_)
                w_.b0(-1323940314)
                val keyHash = w_.P
                val locals: g2_2 = w_.q()
                val nodeFactory: n0_2 = androidx.compose.ui.node.s_2.b
                val content = androidx.compose.ui.layout.w_2.m(rowModifier)
                // The node is emitted only into the expected applier type. Anything else fails
                // before a node is created.
                if (w_.a !is androidx.compose.runtime.e_2<*>) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                w_.e0()
                if (w_.O) {
                    w_.p(nodeFactory)
                } else {
                    w_.q0()
                }
                ComposeSupport.updateNode(w_, rowPolicy, androidx.compose.ui.node.s_2.f)
                ComposeSupport.updateNode(w_, locals, androidx.compose.ui.node.s_2.e)
                val setKeyHash: l_2 = androidx.compose.ui.node.s_2.i
                // keyHash is written on insertion, or when the stored value no longer matches.
                if (w_.O || w_.Q() != keyHash) {
                    androidx.activity.b_2.u(keyHash, w_, keyHash, setKeyHash)
                }
                androidx.activity.b_2.v(0, content, l3_2(w_), w_, 2058660585)
                val halfWidth = q3_2.f(modifierCompanion, 0.5f)
                // Moves stickMode's change bits from slot 1 (bits 1-3) to slot 3 (bits 7-9) of X's
                // mask. 0x36 marks the first two arguments as static (6 per slot). For example,
                // dirty 4 ("different") becomes 256 | 0x36 = 0x136.
                val sectionChanged = ((dirty shl 6) and 0x380) or 0x36
                X(halfWidth, true, stickMode, w_, sectionChanged)
                X(q3_2.f(modifierCompanion, 1.0f), false, stickMode, w_, sectionChanged)
                // Closes the groups opened for the row and its node.
                androidx.activity.b_2.z(w_, false, true, false, false)
            }
            val scope: o2? = w_.y()
            if (scope != null) {
                scope.d = StickModeContent(stickMode, changed)
            }
        }

        // Wraps the angle into [-180, 180]; exactly +-180 keeps the sign of the input.
        @JvmStatic
        fun b(angle: Double): Double {
            // Example: 190 gives -170. 540 gives -180 (IEEE rounds 1.5 to 2), which the next line
            // turns into +180 from the input's sign. -180 stays -180.
            val r = Math.IEEEremainder(angle, 360.0)
            return if (Math.abs(r) == 180.0) Math.copySign(180.0, angle) else r
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun b0(
            value: Float,
            onValueChange: ((Float) -> Unit)?,
            maxValue: Float,
            icon: androidx.compose.ui.graphics.painter.d_2?,
            iconSize: Float,
            iconTint: Long,
            height: Float,
            lineColor: Long,
            lineWidth: Float,
            modifier: s_2?,
            composer: p?,
            changed: Int,
            defaults: Int
        ) {
            var value = value
            var maxValue = maxValue
            var iconSize = iconSize
            var iconTint = iconTint
            var height = height
            var lineColor = lineColor
            var lineWidth = lineWidth
            val w_ = composer as w_2
            w_.c0(1543980105)
            val valueDefault = defaults and 1
            var dirty: Int
            if (valueDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (w_.e(value)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val onValueChangeDefault = defaults and 2
            if (onValueChangeDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (w_.j(onValueChange)) 32 else 16)
            }
            val maxValueDefault = defaults and 4
            if (maxValueDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (w_.e(maxValue)) 256 else 128)
            }
            val iconDefault = defaults and 8
            if (iconDefault != 0) {
                dirty = dirty or 0x400
            }
            val iconSizeDefault = defaults and 0x10
            if (iconSizeDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (w_.e(iconSize)) 16384 else 8192)
            }
            val iconTintDefault = defaults and 0x20
            if (iconTintDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (w_.g(iconTint)) 131072 else 65536)
            }
            val heightDefault = defaults and 0x40
            if (heightDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (w_.e(height)) 1048576 else 524288)
            }
            val lineColorDefault = defaults and 0x80
            if (lineColorDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (w_.g(lineColor)) 8388608 else 4194304)
            }
            val lineWidthDefault = defaults and 0x100
            if (lineWidthDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((0xe000000 and changed) == 0) {
                dirty = dirty or (if (w_.e(lineWidth)) 67108864 else 33554432)
            }
            val currentOnValueChange: ((Float) -> Unit)?
            val currentIcon: androidx.compose.ui.graphics.painter.d_2?
            val currentModifier: s_2?
            if (iconDefault == 8 && (0xb6db6db and dirty) == 38347922 && w_.H()) {
                w_.V()
                currentOnValueChange = onValueChange
                currentIcon = icon
                currentModifier = modifier
            } else {
                w_.X()
                val modifierCompanion = androidx.compose.ui.p.b
                // When bit 0 of changed is set and the stored defaults are still valid, the
                // arguments are taken as passed, and no default expression is evaluated again.
                if ((changed and 1) != 0 && !w_.F()) {
                    w_.V()
                    currentOnValueChange = onValueChange
                    currentIcon = icon
                    // Clears the icon's slot (bits 10-12), since the icon is never compared and
                    // must not look "same".
                    dirty = if (iconDefault != 0) dirty and 0x1c00.inv() else dirty
                    currentModifier = modifier
                } else {
                    if (valueDefault != 0) {
                        // Defaults: value 50 of maxValue 100, icon size 20, height 200, line width
                        // 1.
                        value = 50.0f
                    }
                    if (onValueChangeDefault != 0) {
                        currentOnValueChange = NoOpFloatConsumer.INSTANCE
                    } else {
                        currentOnValueChange = onValueChange
                    }
                    if (maxValueDefault != 0) {
                        maxValue = 100.0f
                    }
                    if (iconDefault != 0) {
                        currentIcon = ComposeSupport.loadPainter(R.drawable.ic_brightness, w_)
                        dirty = dirty and 0x1c00.inv()
                    } else {
                        currentIcon = icon
                    }
                    if (iconSizeDefault != 0) {
                        iconSize = 20f
                    }
                    if (iconTintDefault != 0) {
                        iconTint = c0_2.d(4294950656L)
                    }
                    if (heightDefault != 0) {
                        height = 200f
                    }
                    // The default line colour uses the same colour value as the default tint,
                    // adjusted by 0.5f.
                    lineColor = if (lineColorDefault != 0) u_2.b(c0_2.d(4294950656L), 0.5f) else lineColor
                    lineWidth = if (lineWidthDefault != 0) 1f else lineWidth
                    if ((defaults and 0x200) != 0) {
                        currentModifier = modifierCompanion
                    } else {
                        currentModifier = modifier
                    }
                }
                // The offset starts at 0 and is remembered once without keys. Later values come
                // from the OffsetYUpdater effect and the drag handlers.
                var offsetState: Any? = m1_2.g(w_, -492369756)
                val empty = o_2.a
                if (offsetState === empty) {
                    offsetState = k_2.A(0.0f)
                    w_.n0(offsetState)
                }
                w_.u(false)
                val offset = offsetState as androidx.compose.runtime.u1_2
                val densityLocal: w4 = o3_2.e
                val density = w_.n(densityLocal) as ScreenDensity
                val heightPx = (w_.n(densityLocal) as ScreenDensity).toPx(height)
                // Keys are compared by position on every composition, so their count and order
                // must stay fixed. Any change rebuilds the drag handler.
                val dragKeys = arrayOf<Any?>(offset, heightPx, currentOnValueChange, maxValue)
                w_.b0(-568225417)
                var dragKeysChanged = false
                for (i in 0 until 4) {
                    dragKeysChanged = dragKeysChanged or w_.h(dragKeys[i])
                }
                var onDelta: Any? = w_.Q()
                if (dragKeysChanged || onDelta === empty) {
                    onDelta = OffsetDragHandler(heightPx, currentOnValueChange, maxValue, offset)
                    w_.n0(onDelta)
                }
                w_.u(false)
                val onDeltaCallback = onDelta as (Float) -> Unit
                w_.b0(-183245213)
                // The drag state below is remembered once with no keys, so it has to call the
                // handler through this latest-value holder to see new heightPx, maxValue or
                // callback values.
                val onDeltaState: x1 = StateSupport.rememberLatest(onDeltaCallback, w_)
                w_.b0(-492369756)
                var dragState: Any? = w_.Q()
                if (dragState === empty) {
                    val dragDelta = z1_2(onDeltaState)
                    val newDragState = androidx.compose.foundation.gestures.c0_2(dragDelta)
                    w_.n0(newDragState)
                    dragState = newDragState
                }
                w_.u(false)
                val draggableState = dragState as e2_2
                // This closes the group opened just before rememberLatest; the call before it
                // closed only the drag-state group, so removing either unbalances the groups.
                w_.u(false)
                // The offset sync block is rebuilt when value, maxValue or heightPx move, so an
                // outside value change repositions the offset.
                val effectKeys = arrayOf<Any?>(offset, value, maxValue, heightPx)
                w_.b0(-568225417)
                var effectKeysChanged = false
                for (i in 0 until 4) {
                    effectKeysChanged = effectKeysChanged or w_.h(effectKeys[i])
                }
                var syncOffset: Any? = w_.Q()
                if (effectKeysChanged || syncOffset === empty) {
                    syncOffset = OffsetYUpdater(value, maxValue, heightPx, offset, null)
                    w_.n0(syncOffset)
                }
                w_.u(false)
                y_2.d(Unit, syncOffset as suspend Any?.() -> Unit, w_)
                // The box is sized height + iconSize by iconSize (220 by 20 with defaults), which
                // leaves room for the icon beyond the track length.
                val boxModifier = q3_2.u(q3_2.h(modifierCompanion, height + iconSize), iconSize)
                val transparent = u_2.b(z_2.G(w_).J, 0.0f)
                val rectangle: q0_2 = c0_2.a
                val framed = androidx.compose.foundation.s_2.h(
                    androidx.compose.foundation.s_2.e(boxModifier, transparent, rectangle), 1f,
                    u_2.b(z_2.G(w_).J, 0.0f), rectangle
                )
                val center = androidx.compose.ui.b_2.e
                w_.b0(733328855)
                val boxPolicy: u0_2 = androidx.compose.foundation.layout.u_2.c(center, false, w_)
                w_.b0(-1323940314)
                val boxKeyHash = w_.P
                val boxLocals: g2_2 = w_.q()
                val boxFactory: n0_2 = androidx.compose.ui.node.s_2.b
                val boxContent = androidx.compose.ui.layout.w_2.m(framed)
                // This one applier check also covers the inner box at the second node emission.
                val validApplier = w_.a is androidx.compose.runtime.e_2<*>
                if (!validApplier) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                w_.e0()
                if (w_.O) {
                    w_.p(boxFactory)
                } else {
                    w_.q0()
                }
                ComposeSupport.updateNode(w_, boxPolicy, androidx.compose.ui.node.s_2.f)
                ComposeSupport.updateNode(w_, boxLocals, androidx.compose.ui.node.s_2.e)
                val setBoxKeyHash: l_2 = androidx.compose.ui.node.s_2.i
                if (w_.O || w_.Q() != boxKeyHash) {
                    androidx.activity.b_2.u(boxKeyHash, w_, boxKeyHash, setBoxKeyHash)
                }
                androidx.activity.b_2.v(0, boxContent, l3_2(w_), w_, 2058660585)
                // Rotated by 180 degrees so that dragging upwards raises the value
                val track = androidx.compose.foundation.gestures.a2_2.i(
                    androidx.compose.ui.draw.i_2.h(q3_2.u(q3_2.h(modifierCompanion, height), iconSize), 180.0f),
                    draggableState, r2_2.Vertical, false, null, false, null, false, 252
                )
                // The pointer handler uses the same inputs as the drag handler but keeps its own
                // remembered slot, so each is rebuilt on its own.
                val pointerKeys = arrayOf<Any?>(heightPx, offset, currentOnValueChange, maxValue)
                w_.b0(-568225417)
                var pointerKeysChanged = false
                for (i in 0 until 4) {
                    pointerKeysChanged = pointerKeysChanged or w_.h(pointerKeys[i])
                }
                var pointerHandler: Any? = w_.Q()
                if (pointerKeysChanged || pointerHandler === empty) {
                    pointerHandler = VerticalDragHandler(heightPx, currentOnValueChange, maxValue, offset, null)
                    w_.n0(pointerHandler)
                }
                w_.u(false)
                val trackWithInput = androidx.compose.ui.input.pointer.q0_2.a(
                    track, Unit, pointerHandler as suspend Any?.() -> Unit
                )
                w_.b0(733328855)
                val innerPolicy: u0_2 = androidx.compose.foundation.layout.u_2.c(androidx.compose.ui.b_2.a, false, w_)
                w_.b0(-1323940314)
                val innerKeyHash = w_.P
                val innerLocals: g2_2 = w_.q()
                val innerFactory: n0_2 = androidx.compose.ui.node.s_2.b
                val innerContent = androidx.compose.ui.layout.w_2.m(trackWithInput)
                if (!validApplier) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                w_.e0()
                if (w_.O) {
                    w_.p(innerFactory)
                } else {
                    w_.q0()
                }
                ComposeSupport.updateNode(w_, innerPolicy, androidx.compose.ui.node.s_2.f)
                ComposeSupport.updateNode(w_, innerLocals, androidx.compose.ui.node.s_2.e)
                val setInnerKeyHash: l_2 = androidx.compose.ui.node.s_2.i
                if (w_.O || w_.Q() != innerKeyHash) {
                    androidx.activity.b_2.u(innerKeyHash, w_, innerKeyHash, setInnerKeyHash)
                }
                androidx.activity.b_2.v(0, innerContent, l3_2(w_), w_, 2058660585)
                val lineModifier = q3_2.u(q3_2.c(modifierCompanion, 1.0f), iconSize)
                val currentLineColor = lineColor
                val lineColorKey = u_2(currentLineColor)
                val currentLineWidth = lineWidth
                val lineWidthKey = DpValue(currentLineWidth)
                w_.b0(1618982084)
                // Line colour and width are wrapped in value objects only so they can be compared
                // as keys. density is compared too, because the drawer converts the width with it.
                val lineChanged = w_.h(lineColorKey) or w_.h(density) or w_.h(lineWidthKey)
                var drawLine: Any? = w_.Q()
                if (lineChanged || drawLine === empty) {
                    drawLine = LineDrawer(currentLineColor, density, currentLineWidth)
                    w_.n0(drawLine)
                }
                w_.u(false)
                androidx.compose.foundation.s_2.b(lineModifier, drawLine as (Any?) -> Unit, w_, 0)
                val iconModifier = q3_2.p(modifierCompanion, iconSize)
                // The icon offset depends on density and iconSize as well as the value, so a
                // density change moves the icon even if value is unchanged.
                val offsetKeys = arrayOf<Any?>(value, maxValue, heightPx, density, DpValue(iconSize))
                w_.b0(-568225417)
                var offsetKeysChanged = false
                for (i in 0 until 5) {
                    offsetKeysChanged = offsetKeysChanged or w_.h(offsetKeys[i])
                }
                var iconOffset: Any? = w_.Q()
                if (offsetKeysChanged || iconOffset === empty) {
                    iconOffset = OffsetCalculator(value, maxValue, heightPx, density, iconSize)
                    w_.n0(iconOffset)
                }
                w_.u(false)
                bb_2.a(
                    currentIcon, null,
                    androidx.compose.ui.a_2.d(
                        androidx.compose.foundation.layout.a_2.p(iconModifier, iconOffset as OffsetCalculator), 1.0f
                    ),
                    iconTint, w_,
                    ((dirty shr 6) and 0x1c00) or 0x38, 0
                )
                // The two closes end the inner box first, then the outer box.
                androidx.activity.b_2.z(w_, false, true, false, false)
                androidx.activity.b_2.z(w_, false, true, false, false)
                lineWidth = currentLineWidth
                lineColor = currentLineColor
            }
            val scope: o2? = w_.y()
            if (scope != null) {
                // The restart lambda receives the resolved values, for example value 50 when it
                // was defaulted, together with the original bit masks.
                scope.d = IconSliderContent(
                    value, currentOnValueChange, maxValue, currentIcon, iconSize, iconTint,
                    height, lineColor, lineWidth, currentModifier, changed, defaults
                )
            }
        }

        @JvmStatic
        fun c(value: Double): Double {
            val absVal = Math.abs(value)
            val clamped = if (absVal < 0.0625) 0.0625 - (0.0625 - absVal) else absVal
            return Math.copySign(clamped, value)
        }
    }
}
