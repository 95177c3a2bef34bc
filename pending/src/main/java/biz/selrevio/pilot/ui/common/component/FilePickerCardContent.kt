/*
 * Builds the body of a file-picker card as a column holding a title, a file list drawn by
 * FileListContent, and a row with a cancel button and a confirm button. The constructor captures
 * the title, a dirty value, the selected-file and file-list states, the parent directory and two
 * callbacks. The card then calls invoke with its ColumnScope, composer and flags. The column and
 * the row are set up by the same sequence of calls, each with its own modifier and policy. Each
 * button's action object is created again only when its change check reports true or the value
 * read back equals empty.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.screens.setNodeProperty
import composeutil.invalidApplier
import java.io.File

/**
 * currentFile and fileList are MutableState, so FileListContent and the confirm action read the
 * value the states hold when they run, not the value at construction.
 */
class FilePickerCardContent(
    private val title: String,
    private val dirty: Int,
    private val currentFile: MutableState<String>,
    private val parentDirectory: File,
    private val fileList: MutableState<List<File>>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    // Card body: title, file list and a row with the cancel and confirm buttons.
    override fun invoke(cardScope: ColumnScope, composer: Composer, flags: Int) {
        // Returns early after skipToGroupEnd only when the composer is skipping and flags masked
        // with 81 equal 16. Flags 16 or 18 both mask to 16 and can skip, while flags 17 masks to
        // 17 and always draws.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.ui.p.b
        val appTheme = AppTheme
        // defaultSpacing is read once and passed to the column, list and row modifiers, so all
        // three use the same value.
        val defaultSpacing = AppTheme.defaultSpacing
        val paddedModifier = androidx.compose.foundation.layout.a_2.t(modifier, defaultSpacing)
        val alignment = androidx.compose.ui.b_2.n
        val currentComposer = composer as androidx.compose.runtime.w_2
        currentComposer.b0(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.g0_2.a(
            androidx.compose.foundation.layout.m_2.c,
            alignment,
            currentComposer
        )
        currentComposer.b0(-1323940314)
        val columnKeyHash = currentComposer.P
        val columnLocals = currentComposer.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(paddedModifier)
        // The result of this check is reused before the row is set up, so invalidApplier is called
        // at both points when the check fails.
        val hasApplier = currentComposer.a is androidx.compose.runtime.e_2<*>
        if (!hasApplier) {
            invalidApplier()
        }
        currentComposer.e0()
        // The O flag chooses between handing nodeFactory to p and calling q0, and it also forces
        // the key-hash call below.
        if (currentComposer.O) {
            currentComposer.p(nodeFactory)
        } else {
            currentComposer.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        setNodeProperty(currentComposer, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        setNodeProperty(currentComposer, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        // The key-hash call runs when O is set or when Q returns a value other than columnKeyHash;
        // the row repeats this test with groupKey.
        if (currentComposer.O || currentComposer.Q() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, currentComposer, columnKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(currentComposer), currentComposer, 2058660585)
        // (dirty and 14) keeps only bits 1 to 3 of dirty, and or 432 adds fixed bits. For dirty 6
        // the value passed is 438; for dirty 1 it is 432.
        appTheme.TitleText(
            title,
            androidx.compose.foundation.layout.q3_2.f(modifier, 1.0f),
            currentComposer,
            (dirty and 14) or 432,
            0
        )
        // FileListContent gets the same currentFile state that the confirm action reads, so
        // whatever it stores there is the string onConfirm receives.
        androidx.compose.foundation.lazy.p.a(
            androidx.compose.foundation.layout.a_2.v(
                androidx.compose.foundation.layout.q3_2.h(
                    androidx.compose.foundation.layout.q3_2.f(modifier, 1.0f),
                    300
                ),
                0.0f,
                defaultSpacing,
                1
            ),
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            FileListContent(currentFile, parentDirectory, fileList),
            currentComposer,
            6,
            254
        )
        val paddingModifier = androidx.compose.foundation.layout.a_2.x(
            androidx.compose.foundation.layout.q3_2.f(modifier, 1.0f),
            0.0f,
            defaultSpacing,
            0.0f,
            0.0f,
            13
        )
        currentComposer.b0(693286680)
        val row = androidx.compose.foundation.layout.n3_2.a(
            androidx.compose.foundation.layout.m_2.a,
            androidx.compose.ui.b_2.j,
            currentComposer
        )
        currentComposer.b0(-1323940314)
        val groupKey = currentComposer.P
        val localState = currentComposer.q()
        val rowContent = androidx.compose.ui.layout.w_2.m(paddingModifier)
        if (!hasApplier) {
            invalidApplier()
        }
        currentComposer.e0()
        if (currentComposer.O) {
            currentComposer.p(nodeFactory)
        } else {
            currentComposer.q0()
        }
        setNodeProperty(currentComposer, row, setMeasurePolicy)
        setNodeProperty(currentComposer, localState, setLocals)
        if (currentComposer.O || currentComposer.Q() != groupKey) {
            androidx.activity.b_2.u(groupKey, currentComposer, groupKey, setKeyHash)
        }
        androidx.activity.b_2.v(0, rowContent, androidx.compose.runtime.l3_2(currentComposer), currentComposer, 2058660585)
        val button = androidx.compose.foundation.layout.p3_2.a
        val cancelModifier = AppTheme.defaultWidthModifier()
        // The cancel action is rebuilt only when onDismiss is reported changed or the value read
        // back equals empty. Otherwise the earlier object is reused, and the cast below expects it
        // to be a () -> Unit.
        currentComposer.b0(1157296644)
        val dismissChanged = currentComposer.h(onDismiss)
        var dismissAction = currentComposer.Q()
        val empty = androidx.compose.runtime.o_2.a
        if (dismissChanged || dismissAction == empty) {
            dismissAction = FilePickerCancelLambda(onDismiss)
            currentComposer.n0(dismissAction)
        }
        currentComposer.u(false)
        androidx.compose.material3.z_2.b(
            dismissAction as () -> Unit,
            cancelModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            FilePickerDialogSingletons.cancelButtonContent,
            currentComposer,
            805306368,
            508
        )
        androidx.compose.foundation.layout.a_2.d(
            button.a(modifier, 1.0f, true),
            currentComposer
        )
        val confirmModifier = AppTheme.defaultWidthModifier()
        currentComposer.b0(1618982084)
        // or is used instead of || so all three change checks run on every call, even after one is
        // true. A change in any of onDismiss, onConfirm or currentFile yields a new
        // DismissAndConfirmLambda.
        val confirmChanged = currentComposer.h(onDismiss) or currentComposer.h(onConfirm) or currentComposer.h(currentFile)
        var confirmAction = currentComposer.Q()
        if (confirmChanged || confirmAction == empty) {
            confirmAction = DismissAndConfirmLambda(onDismiss, onConfirm, currentFile)
            currentComposer.n0(confirmAction)
        }
        currentComposer.u(false)
        androidx.compose.material3.z_2.b(
            confirmAction as () -> Unit,
            confirmModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            FilePickerDialogSingletons.confirmButtonContent,
            currentComposer,
            805306368,
            508
        )
        androidx.activity.b_2.z(currentComposer, false, true, false, false)
        androidx.activity.b_2.z(currentComposer, false, true, false, false)
    }
}
