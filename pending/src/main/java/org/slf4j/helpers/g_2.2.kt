@file:JvmName("g_2")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package org.slf4j.helpers

import android.content.Context
import androidx.compose.animation.core.f1_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.eh
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.runtime.y4
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.s_2
import androidx.compose.ui.text.style.i_2
import androidx.work.y_2
import applier.ApplierChecks
import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.bu.rcu.ui.component.AnimatedProgressDrawer
import biz.selrevio.pilot.bu.rcu.ui.component.ProgressBarDrawer
import biz.selrevio.pilot.bu.rcu.ui.component.ProgressIndicatorContent
import biz.selrevio.pilot.bu.rcu.ui.component.ProgressIndicatorRestart
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.ComposableHolder
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.DropdownItemsContent
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.ExpandedCloseAction
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.ExpandedOpenAction
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.FrequencyRowRecomposer
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.StartClickDelegate
import com.reebot.unigcs.R
import geometry.Vector2
import java.io.File
import kotlin.jvm.internal.k_2
import app.ui.screens.DatabasePathHelper
import screens.NoBackupDirectoryHolder
import app.ui.screens.SettingsComposablesKt
import settings.AppSettingScreens
import shape.ShapeFactory

@JvmField
var a: f_2? = null

fun G(
    value: String,
    autoText: String,
    showAdaptive: Boolean,
    array: Array<String>,
    onClick: (String) -> Unit,
    startClick: () -> Unit,
    composer: p,
    changed: Int
) {
    val composerImpl = composer as w_2
    // The expanded flag is remembered across passes and starts false, so the menu is closed on
    // first display.
    var rememberedState = androidx.activity.b_2.D(composerImpl, -142035673, -492369756)
    val empty = o_2.a
    if (rememberedState === empty) {
        rememberedState = AppSettingScreens.createState(false, y4.a)
        composerImpl.n0(rememberedState)
    }
    composerImpl.u(false)
    val expanded = rememberedState as x1<Boolean>
    val columnAlignment = androidx.compose.ui.b_2.n
    composerImpl.b0(-483455358)
    val baseModifier = androidx.compose.ui.p.b
    val columnArrangement = m_2.c
    val outerPolicy = g0_2.a(columnArrangement, columnAlignment, composerImpl)
    composerImpl.b0(-1323940314)
    val outerKeyHash = composerImpl.P
    val outerLocals = composerImpl.q()
    val nodeFactory = androidx.compose.ui.node.s_2.b
    val outerContent = androidx.compose.ui.layout.w_2.m(baseModifier)
    // The applier is checked once, and every node emitted below reuses this result. A wrong
    // applier makes every emission throw.
    val hasValidApplier = composerImpl.a is androidx.compose.runtime.e_2<*>
    if (!hasValidApplier) {
        ApplierChecks.reportInvalidApplier()
        throw NullPointerException()
    }
    composerImpl.e0()
    if (composerImpl.O) {
        composerImpl.p(nodeFactory)
    } else {
        composerImpl.q0()
    }
    val setMeasurePolicy = androidx.compose.ui.node.s_2.f
    SettingsComposablesKt.updateNode(composerImpl, outerPolicy, setMeasurePolicy)
    val setLocals = androidx.compose.ui.node.s_2.e
    SettingsComposablesKt.updateNode(composerImpl, outerLocals, setLocals)
    val setKeyHash = androidx.compose.ui.node.s_2.i
    // The key hash is written only on insertion or when it differs from the stored value, which
    // avoids a redundant update on each pass.
    if (composerImpl.O || composerImpl.Q() != outerKeyHash) {
        androidx.activity.b_2.u(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
    }
    androidx.activity.b_2.v(0, outerContent, l3_2(composerImpl), composerImpl, 2058660585)
    composerImpl.b0(1157296644)
    val openChanged = composerImpl.h(expanded)
    var openAction = composerImpl.Q()
    // The open action is cached and rebuilt only when the expanded state object tests changed.
    if (openChanged || openAction === empty) {
        openAction = ExpandedOpenAction(expanded)
        composerImpl.n0(openAction)
    }
    composerImpl.u(false)
    // The whole header column is clickable, so tapping anywhere on it opens the menu.
    val clickableModifier = androidx.compose.foundation.s_2.l(baseModifier, false, openAction as () -> Unit, 7)
    composerImpl.b0(-483455358)
    val innerPolicy = g0_2.a(columnArrangement, columnAlignment, composerImpl)
    composerImpl.b0(-1323940314)
    val innerKeyHash = composerImpl.P
    val innerLocals = composerImpl.q()
    val innerContent = androidx.compose.ui.layout.w_2.m(clickableModifier)
    if (!hasValidApplier) {
        ApplierChecks.reportInvalidApplier()
        throw NullPointerException()
    }
    composerImpl.e0()
    if (composerImpl.O) {
        composerImpl.p(nodeFactory)
    } else {
        composerImpl.q0()
    }
    SettingsComposablesKt.updateNode(composerImpl, innerPolicy, setMeasurePolicy)
    SettingsComposablesKt.updateNode(composerImpl, innerLocals, setLocals)
    if (composerImpl.O || composerImpl.Q() != innerKeyHash) {
        androidx.activity.b_2.u(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
    }
    androidx.activity.b_2.v(0, innerContent, l3_2(composerImpl), composerImpl, 2058660585)
    val headerModifier = androidx.compose.foundation.layout.a_2.x(q3_2.f(baseModifier, 1.0f), 0.0f, 14f, 0.0f, 0.0f, 13)
    val rowAlignment = androidx.compose.ui.b_2.k
    composerImpl.b0(693286680)
    val rowArrangement = m_2.a
    val headerPolicy = n3_2.a(rowArrangement, rowAlignment, composerImpl)
    composerImpl.b0(-1323940314)
    val headerKeyHash = composerImpl.P
    val headerLocals = composerImpl.q()
    val headerContent = androidx.compose.ui.layout.w_2.m(headerModifier)
    if (!hasValidApplier) {
        ApplierChecks.reportInvalidApplier()
        throw NullPointerException()
    }
    composerImpl.e0()
    if (composerImpl.O) {
        composerImpl.p(nodeFactory)
    } else {
        composerImpl.q0()
    }
    SettingsComposablesKt.updateNode(composerImpl, headerPolicy, setMeasurePolicy)
    SettingsComposablesKt.updateNode(composerImpl, headerLocals, setLocals)
    if (composerImpl.O || composerImpl.Q() != headerKeyHash) {
        androidx.activity.b_2.u(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
    }
    androidx.activity.b_2.v(0, headerContent, l3_2(composerImpl), composerImpl, 2058660585)
    val rowScope = p3_2.a
    val titleModifier = rowScope.a(baseModifier, 1.0f, true)

    // 左侧标题
    val title = androidx.work.impl.model.f_2.v0(R.string.rcu_frequency_point, composerImpl)
    val titleStyle = z_2.L(composerImpl).i
    el.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, i_2(5), 0L, 0, false, 0, 0, null, titleStyle,
        composerImpl, 0, 0, 65020)

    // 右侧显示当前值
    el.b(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composerImpl).l,
        composerImpl, changed and 0xe, 0, 65534)

    // 右箭头
    bb_2.a(SettingsComposablesKt.loadResourcePainter(R.drawable.ic_rcu_right_arrow, composerImpl), null,
        q3_2.r(androidx.compose.foundation.layout.a_2.v(baseModifier, 10f, 0.0f, 2), 8f, 13f), 0L, composerImpl,
        440, 8)
    androidx.activity.b_2.z(composerImpl, false, true, false, false)
    val reminderModifier = androidx.compose.foundation.layout.a_2.v(baseModifier, 15f, 0.0f, 2)
    el.b(androidx.work.impl.model.f_2.v0(R.string.rcu_manual_frequency_reminder, composerImpl), reminderModifier,
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composerImpl).o, composerImpl,
        48, 0, 65532)
    // These four calls close the groups opened above, in reverse order of opening.
    composerImpl.u(false)
    composerImpl.u(true)
    composerImpl.u(false)
    composerImpl.u(false)

    // 自适应
    composerImpl.b0(-1125340102)
    if (showAdaptive) {
        val adaptiveModifier = androidx.compose.foundation.layout.a_2.v(q3_2.f(baseModifier, 1.0f), 0.0f, 2f, 1)
        composerImpl.b0(693286680)
        val adaptivePolicy = n3_2.a(rowArrangement, rowAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val adaptiveKeyHash = composerImpl.P
        val adaptiveLocals = composerImpl.q()
        val adaptiveContent = androidx.compose.ui.layout.w_2.m(adaptiveModifier)
        if (!hasValidApplier) {
            ApplierChecks.reportInvalidApplier()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        SettingsComposablesKt.updateNode(composerImpl, adaptivePolicy, setMeasurePolicy)
        SettingsComposablesKt.updateNode(composerImpl, adaptiveLocals, setLocals)
        if (composerImpl.O || composerImpl.Q() != adaptiveKeyHash) {
            androidx.activity.b_2.u(adaptiveKeyHash, composerImpl, adaptiveKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, adaptiveContent, l3_2(composerImpl), composerImpl, 2058660585)
        val adaptiveTitle = androidx.work.impl.model.f_2.v0(R.string.rcu_adaptive_frequency_optimal, composerImpl)
        val adaptiveTitleStyle = z_2.L(composerImpl).l
        el.b(adaptiveTitle, null, 0L, 0L, null, null, null, 0L, null, i_2(5), 0L, 0, false, 0, 0, null,
            adaptiveTitleStyle, composerImpl, 0, 0, 65022)
        val autoTextModifier = androidx.compose.foundation.layout.a_2.x(rowScope.a(baseModifier, 1.0f, true), 20f,
            0.0f, 0.0f, 0.0f, 14)
        val autoTextStyle = z_2.L(composerImpl).o
        // changed shr 3 moves autoText's slot into the low position that the text call expects.
        el.b(autoText, autoTextModifier, 0L, 0L, null, null, null, 0L, null, i_2(5), 0L, 0, false, 0, 0, null,
            autoTextStyle, composerImpl, (changed shr 3) and 0xe, 0, 65020)
        composerImpl.b0(1157296644)
        val startChanged = composerImpl.h(startClick)
        var startAction = composerImpl.Q()
        // The start action is rebuilt only when startClick tests changed.
        if (startChanged || startAction === empty) {
            startAction = StartClickDelegate(startClick)
            composerImpl.n0(startAction)
        }
        composerImpl.u(false)
        z_2.d(startAction as () -> Unit, null, false, null, null, null, null, null, ComposableHolder.content,
            composerImpl, 100663296, 254)
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
    composerImpl.u(false)
    z_2.h(null, 0.0f, z_2.G(composerImpl).A, composerImpl, 0, 3)
    val isExpanded: Boolean = expanded.value
    composerImpl.b0(1157296644)
    val closeChanged = composerImpl.h(expanded)
    var closeAction = composerImpl.Q()
    // The close action is keyed on the same state object as the open action, so both act on the
    // same flag.
    if (closeChanged || closeAction === empty) {
        closeAction = ExpandedCloseAction(expanded)
        composerImpl.n0(closeAction)
    }
    composerImpl.u(false)

    // 弹出菜单
    w(isExpanded, closeAction as () -> Unit, AnchorPosition.TOP_END, 0L, 0.0f, 0.0f, 0.0f, null, 0L,
        k_2.s(composerImpl, -1579195874, DropdownItemsContent(array, onClick, expanded, changed)), composerImpl,
        805306752, 504)
    val scope = ViewModelUtilsKt.endGroups(composerImpl, false, true, false, false)
    if (scope != null) {
        // The restart lambda receives the original changed flags so a re-run repeats the same
        // per-argument checks.
        scope.d = FrequencyRowRecomposer(value, autoText, showAdaptive, array, onClick, startClick, changed)
    }
}

// Moves the WorkManager database and its extra files into the no-backup directory.
fun G0(context: Context) {

    val databasePath = context.getDatabasePath("androidx.work.workdb")

    // Migration runs only when the main database file exists. Extra files left on their own at the
    // old path are not moved.
    if (databasePath.exists()) {

        y_2.d().a(
            DatabasePathHelper.TAG,
            "Migrating WorkDatabase to the no-backup directory"
        )

        val oldPath = context.getDatabasePath("androidx.work.workdb")
        val newPath =
            File(NoBackupDirectoryHolder.INSTANCE.noBackupDirectory(context), "androidx.work.workdb")

        val migrationPaths = DatabasePathHelper.EXTRA_FILE_SUFFIXES.associate { suffix ->
            File(oldPath.path + suffix) to File(newPath.path + suffix)
        }

        // Adding the main pair after the mapped extras makes the extra files move before the main
        // database file.
        for ((from, to) in migrationPaths + (oldPath to newPath)) {

            if (from.exists()) {

                // The existing target is reported before the rename is attempted. The rename
                // itself decides whether the target is replaced.
                if (to.exists()) {
                    y_2.d().g(
                        DatabasePathHelper.TAG,
                        "Over-writing contents of $to"
                    )
                }

                // A failed rename is only logged. The loop moves on to the next file and leaves
                // this one at the old path.
                val message = if (from.renameTo(to))
                    "Migrated $from" + "to $to"
                else
                    "Renaming $from to $to failed"

                y_2.d().a(DatabasePathHelper.TAG, message)
            }
        }
    }
}

fun H(
    modifier: s_2,
    size: Float,
    startColor: Long,
    endColor: Long,
    progress: Float,
    indeterminate: Boolean,
    composer: p,
    changed: Int,
    defaults: Int
) {
    var cornerSize = size
    var trackColor = startColor
    var barColor = endColor
    var isIndeterminate = indeterminate
    val composerImpl = composer as w_2
    composerImpl.c0(2083479012)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.h(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val sizeDefaulted = defaults and 2
    if (sizeDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.e(cornerSize)) 32 else 16)
    }
    val startColorDefaulted = defaults and 4
    if (startColorDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.g(trackColor)) 256 else 128)
    }
    // Unlike the other parameters, a defaulted endColor still gets the lower flag 1024 rather than
    // a full slot value, and its g() test is skipped.
    if ((changed and 0x1c00) == 0) {
        val endColorFlag: Int
        if ((defaults and 8) == 0 && composerImpl.g(barColor)) {
            endColorFlag = 2048
        } else {
            endColorFlag = 1024
        }
        dirty = dirty or endColorFlag
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.e(progress)) 16384 else 8192)
    }
    val indeterminateDefaulted = defaults and 0x20
    if (indeterminateDefaulted != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(isIndeterminate)) 131072 else 65536)
    }
    // Each parameter owns a 3-bit slot in dirty. Every check writes the higher flag when its
    // h/e/g/i test is true and the lower flag otherwise. 74898 (0x12492) sets only the lower flag
    // in all six slots, so drawing is bypassed only when no argument tested true and H() holds.
    if ((dirty and 0x5b6db) == 74898 && composerImpl.H()) {
        composerImpl.V()
    } else {
        composerImpl.X()
        if ((changed and 1) != 0 && !composerImpl.F()) {
            composerImpl.V()
        } else {
            // Defaults are filled in only on this path. A defaulted size becomes 12f, a defaulted
            // startColor becomes u_2.e, endColor is read from the theme, and indeterminate becomes
            // false.
            if (sizeDefaulted != 0) {
                cornerSize = 12f
            }
            if (startColorDefaulted != 0) {
                trackColor = u_2.e
            }
            if ((defaults and 8) != 0) {
                barColor = z_2.G(composerImpl).a
            }
            if (indeterminateDefaulted != 0) {
                isIndeterminate = false
            }
        }
        composerImpl.v()
        val empty = o_2.a
        if (isIndeterminate) {
            // The two modes use different group keys, so switching between indeterminate and
            // determinate replaces this subtree instead of reusing its cached drawer.
            composerImpl.b0(627633953)
            // The animated value runs from -0.2 to 1.0 over 2000 ms and then plays in reverse, so
            // the bar starts slightly before the left edge.
            val animatedProgress = androidx.compose.animation.core.f_2.f(
                androidx.compose.animation.core.f_2.s("indeterminate", composerImpl, 0), -0.2f, 1.0f,
                androidx.compose.animation.core.f_2.q(
                    androidx.compose.animation.core.f_2.u(2000, 0, null, 6),
                    f1_2.Reverse, 0L, 4
                ),
                "indeterminateProgress", composerImpl, 29112, 0
            )
            val cornerShape = ShapeFactory.roundedCorners(cornerSize)
            val surfaceColor = u_2.k
            val clipped = androidx.compose.ui.draw.i_2.b(modifier, ShapeFactory.roundedCorners(cornerSize))
            val trackColorKey = u_2(trackColor)
            val barColorKey = u_2(barColor)
            composerImpl.b0(1618982084)
            // The drawer is rebuilt only when a track colour, bar colour or animated value key
            // tests true. Otherwise the cached drawer from the last pass is reused.
            val keysChanged = composerImpl.h(trackColorKey) or composerImpl.h(animatedProgress) or
                composerImpl.h(barColorKey)
            var drawer = composerImpl.Q()
            if (keysChanged || drawer === empty) {
                drawer = AnimatedProgressDrawer(trackColor, barColor, animatedProgress)
                composerImpl.n0(drawer)
            }
            composerImpl.u(false)
            eh.a(androidx.compose.ui.draw.i_2.f(clipped, drawer as (Any?) -> Unit), cornerShape, surfaceColor, 0L,
                0.0f, 0.0f, null, ProgressIndicatorContent.indeterminate, composerImpl, 12583296, 120)
            composerImpl.u(false)
        } else {
            composerImpl.b0(627635071)
            val cornerShape = ShapeFactory.roundedCorners(cornerSize)
            val surfaceColor = u_2.k
            val clipped = androidx.compose.ui.draw.i_2.b(modifier, ShapeFactory.roundedCorners(cornerSize))
            val trackColorKey = u_2(trackColor)
            val barColorKey = u_2(barColor)
            val progressKey: Any = progress
            composerImpl.b0(1618982084)
            val keysChanged = composerImpl.h(trackColorKey) or composerImpl.h(barColorKey) or
                composerImpl.h(progressKey)
            var drawer = composerImpl.Q()
            if (keysChanged || drawer === empty) {
                drawer = ProgressBarDrawer(trackColor, barColor, progress)
                composerImpl.n0(drawer)
            }
            composerImpl.u(false)
            eh.a(androidx.compose.ui.draw.i_2.f(clipped, drawer as (Any?) -> Unit), cornerShape, surfaceColor, 0L,
                0.0f, 0.0f, null, ProgressIndicatorContent.determinate, composerImpl, 12583296, 120)
            composerImpl.u(false)
        }
    }
    val scope = composerImpl.y()
    if (scope != null) {
        // The restart lambda captures the resolved values but the caller's original changed and
        // defaults, so a re-run resolves defaults again the same way.
        scope.d = ProgressIndicatorRestart(modifier, cornerSize, trackColor, barColor, progress, isIndeterminate,
            changed, defaults)
    }
}

// Scales (x, y) to unit length and stores the result in the given vector.
fun H0(vector: Vector2, x: Double, y: Double) {
    // hypot avoids the overflow of squaring large x or y. For (3, 4), mag is 5 and the vector
    // becomes (0.6, 0.8). For (0, 0), mag is 0 and both components become NaN.
    val mag = Math.hypot(x, y)
    vector.x = x / mag
    vector.y = y / mag
}
