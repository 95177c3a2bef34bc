package org.slf4j.helpers

import android.content.Context
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.runtime.y4
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.x0_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.o3_2
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.ui.common.component.AnchoredPopupLayout
import biz.selrevio.pilot.ui.common.component.DropdownPositionUpdater
import biz.selrevio.pilot.ui.common.component.EmptyMeasurePolicy
import biz.selrevio.pilot.ui.common.component.PopupLambda
import biz.selrevio.pilot.ui.common.component.PopupLayoutDisposable
import biz.selrevio.pilot.ui.common.component.ThemedContent
import biz.selrevio.pilot.ui.common.component.UpdateDropdownLayoutCoroutine
import biz.selrevio.pilot.ui.common.component.UuidGenerator
import com.reebot.unigcs.R
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.UUID
import app.ui.screens.h0_2

abstract class g_2 {
    companion object {
        @JvmField
        var a: f_2? = null

        @JvmStatic
        fun x(
            onDismissRequest: () -> Unit,
            anchorPosition: AnchorPosition,
            offsetInDp: Long,
            startMargin: Float,
            endMargin: Float,
            contentPadding: Float,
            shape: x0_2,
            backgroundColor: Long,
            content: Function3<*, *, *, *>,
            composer: p,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as w_2
            composerImpl.c0(1450232620)
            // Each argument takes a bit group in dirty telling whether it changed since the last composition.
            var dirty: Int
            // Bit group layout: 4 in a group means the argument differs from the last composition,
            // 2 means it is the same, and a defaulted argument gets both bits.
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.j(onDismissRequest)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val anchorPositionDefault = defaults and 2
            var resolvedAnchorPosition = anchorPosition
            if (anchorPositionDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(anchorPosition)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(offsetInDp)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.e(startMargin)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.e(endMargin)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.e(contentPadding)) 131072 else 65536)
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 1572864
            } else if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(shape)) 1048576 else 524288)
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty or 0xc00000
            } else if ((0x1c00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(backgroundColor)) 8388608 else 4194304)
            }
            if ((defaults and 0x100) != 0) {
                dirty = 100663296 or dirty
            } else if ((0xe000000 and changed) == 0) {
                dirty = (if (composerImpl.j(content)) 67108864 else 33554432) or dirty
            }
            // Skips only when the composer allows it and every one of the nine argument groups
            // reads unchanged. For example, 38347922 is 2+16+128+…+33554432, the "same" bit of
            // each group. A defaulted group holds both bits, such as 6 or 0x30, so under the mask
            // it also reads as unchanged.
            if ((0xb6db6db and dirty) == 38347922 && composerImpl.H()) {
                composerImpl.V()
            } else {
                // Of the defaulted arguments, only anchorPosition is replaced here, with
                // TOP_START.
                if (anchorPositionDefault != 0) {
                    resolvedAnchorPosition = AnchorPosition.TOP_START
                }
                val context = composerImpl.n(androidx.compose.ui.platform.a2_2.b) as Context
                val density = composerImpl.n(o3_2.e) as v0.b_2
                val currentContent = m9.x_2.y1(content, composerImpl)
                val popupId = M0(arrayOf<Any?>(), null, null, UuidGenerator.INSTANCE, composerImpl, 6) as UUID?
                composerImpl.b0(-492369756)
                // The group, read, create-if-empty, store and end sequence keeps the value across
                // recompositions, so it is created only on the first composition.
                var anchorSizeSlot = composerImpl.Q()
                val empty = o_2.a
                if (anchorSizeSlot == empty) {
                    anchorSizeSlot = m9.x_2.t1(null, y4.a)
                    composerImpl.n0(anchorSizeSlot)
                }
                composerImpl.u(false)
                val anchorSize = anchorSizeSlot as x1
                val startMarginPx = density.n0(startMargin)
                // Both margins are summed after conversion. For example, 8 and 12 at a factor of 2
                // give 16 + 24 = 40.
                val totalMarginPx = density.n0(endMargin) + startMarginPx
                // The Long packs two values, read by a and b, and each is converted on its own.
                val offset = ub.b_2.D(density.n0(v0.f_2.a(offsetInDp)), density.n0(v0.f_2.b(offsetInDp)))
                composerImpl.b0(-492369756)
                var viewSlot = composerImpl.Q()
                // The ComposeView and its ThemedContent are built once, so margins, shape and
                // colour passed on later compositions do not reach it.
                if (viewSlot == empty) {
                    val popupContent = ComposeView(context)
                    viewSlot = popupContent
                    // -2 is WRAP_CONTENT, so the view sizes itself to its content in both
                    // directions.
                    popupContent.layoutParams = FrameLayout.LayoutParams(-2, -2)
                    val themedContent = ThemedContent(
                        endMargin, shape, backgroundColor, dirty, startMargin,
                        anchorSize, totalMarginPx, contentPadding, currentContent
                    )
                    popupContent.setContent(androidx.compose.runtime.internal.g_2(true, 1659019989, themedContent))
                    composerImpl.n0(viewSlot)
                }
                composerImpl.u(false)
                val popupContent = viewSlot as ComposeView
                composerImpl.b0(-492369756)
                var layoutSlot = composerImpl.Q()
                if (layoutSlot == empty) {
                    val newLayout = AnchoredPopupLayout(onDismissRequest, popupContent, offset, popupId!!)
                    layoutSlot = newLayout
                    composerImpl.n0(newLayout)
                }
                composerImpl.u(false)
                val popupLayout = layoutSlot as AnchoredPopupLayout
                // Unlike the remembered layout, alignment is reassigned on every composition, so a
                // new anchor position still takes effect.
                popupLayout.alignment = resolvedAnchorPosition
                y_2.d(
                    anchorSize.value as v0.k_2?,
                    UpdateDropdownLayoutCoroutine(anchorSize, popupLayout, null),
                    composerImpl
                )
                y_2.a(popupLayout, PopupLayoutDisposable(popupLayout), composerImpl)
                val modifier = androidx.compose.ui.layout.w_2.n(
                    androidx.compose.ui.p.b,
                    DropdownPositionUpdater(popupLayout)
                )
                val measurePolicy = EmptyMeasurePolicy.instance
                composerImpl.b0(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.q()
                val nodeFactory = androidx.compose.ui.node.s_2.b
                val skippableUpdate = androidx.compose.ui.layout.w_2.m(modifier)
                // Any other applier type ends composition with an exception.
                if (composerImpl.a !is androidx.compose.runtime.e_2) {
                    o7.b_2.i0()
                    throw NullPointerException()
                }
                composerImpl.e0()
                // While inserting, a new node comes from the factory; otherwise the existing node
                // is reused.
                if (composerImpl.O) {
                    composerImpl.p(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                h0_2.u4(composerImpl, measurePolicy, androidx.compose.ui.node.s_2.f)
                h0_2.u4(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
                // The key hash is written only on insert or when the stored one differs.
                if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                    androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.activity.b_2.v(0, skippableUpdate, l3_2(composerImpl), composerImpl, 2058660585)
                androidx.activity.b_2.y(composerImpl, false, true, false)
            }
            // The stored lambda calls this function again with the same arguments when the scope
            // must recompose.
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = PopupLambda(
                    onDismissRequest, resolvedAnchorPosition, offsetInDp, startMargin, endMargin,
                    contentPadding, shape, backgroundColor, content, changed, defaults
                )
            }
        }

        /**
         * Returns true only below API 28 and only when a receiver is registered for the event's
         * key code; otherwise it returns false.
         */
        @JvmStatic
        fun x0(view: View, event: KeyEvent): Boolean {
            val viewMap = p1.v0_2.a
            val sdkInt = Build.VERSION.SDK_INT
            var handled = false
            // Only dispatched here below API 28.
            if (sdkInt < 28) {
                val trackedViews = p1.u0_2.d
                // One manager per view, kept in a tag and created on first use.
                var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as p1.u0_2?
                if (manager == null) {
                    manager = p1.u0_2()
                    manager.a = null
                    manager.b = null
                    manager.c = null
                    view.setTag(R.id.tag_unhandled_key_event_manager, manager)
                }
                val lastEvent: Reference<*>? = manager.c
                // The same event object is processed once even if dispatched again; a weak
                // reference keeps it from being held alive.
                if (lastEvent == null || lastEvent.get() !== event) {
                    manager.c = WeakReference(event)
                    if (manager.b == null) {
                        manager.b = SparseArray()
                    }
                    val capturedKeys = manager.b
                    var receiver: Reference<*>? = null
                    // Action 1 is ACTION_UP; the key's entry is removed on release, so a later
                    // event for that key finds no receiver.
                    if (event.action == 1) {
                        val index = capturedKeys.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            receiver = capturedKeys.valueAt(index) as WeakReference<*>
                            capturedKeys.removeAt(index)
                        }
                    }
                    if (receiver == null) {
                        receiver = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    if (receiver != null) {
                        val target = receiver.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val keyListeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (keyListeners != null) {
                                val lastIndex = keyListeners.size - 1
                                if (lastIndex >= 0) {
                                    androidx.activity.b_2.A(keyListeners[lastIndex])
                                    throw NullPointerException()
                                }
                            }
                        }
                        // Set whenever a receiver entry exists, even if its view was collected or
                        // is no longer attached.
                        handled = true
                    }
                }
            }
            return handled
        }
    }
}
