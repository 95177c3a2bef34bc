/*
 * Builds the body of a dialog card: a column holding the title, then the content text when it is
 * not null, then a full-width row of buttons. In that row the cancel button appears only when
 * cancelText is not null, and the confirm button always appears. Click handlers are
 * DismissRequestAction and ConfirmInvoker objects stored with composer.n0. They are reused from
 * composer.Q() unless composer.h on the callback returns true or Q() yields o_2.a. The column and
 * the row are opened with the same sequence of composer calls and share one factory and one set of
 * setters.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer

/**
 * Each field is copied into a local once per invoke. Title, content, cancelText and confirmText
 * may all be null, and only content and cancelText decide whether their element is drawn at all.
 */
class AlertDialogContent(
    private val title: String?,
    private val `$dirty`: Int,
    private val content: String?,
    private val cancelText: String?,
    private val onConfirmation: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val confirmText: String?
) : (androidx.compose.foundation.layout.h0_2, Composer, Int) -> Unit {
    override fun invoke(
        `$this$Card`: androidx.compose.foundation.layout.h0_2,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // 0x51 keeps bits 0, 4 and 6, so with $changed = 16 the test holds and, if composer.H() is
        // true, only V() runs before returning. With $changed = 17 the masked value is 17, so the
        // body always draws.
        if ((`$changed` and 0x51) == 16) {
            val composer = `$composer` as androidx.compose.runtime.w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        val modifierCompanion = androidx.compose.ui.p.b
        val dialogStyle = DialogStyle
        // This one spacing value is passed both to a_2.t for the column modifier and to m_2.j for
        // the vertical arrangement, so changing it affects both.
        val spacing = DialogStyle.spacing
        val cardModifier = androidx.compose.foundation.layout.a_2.t(modifierCompanion, spacing)
        val verticalArrangement = androidx.compose.foundation.layout.m_2.j(spacing)
        val center = androidx.compose.ui.b_2.n
        val titleText = title
        val dirtyFlags = `$dirty`
        val contentText = content
        val cancelLabel = cancelText
        val onConfirm = onConfirmation
        val onDismiss = onDismissRequest
        val confirmLabel = confirmText
        val composer = `$composer` as androidx.compose.runtime.w_2
        composer.b0(-483455358)
        val columnMeasurePolicy = androidx.compose.foundation.layout.g0_2.a(verticalArrangement, center, composer)
        composer.b0(-1323940314)
        val columnKeyHash = composer.P
        val columnLocalMap = composer.q()
        val factory = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(cardModifier)
        // This value is read once here and reused by the row's check. When composer.a is not an
        // e_2, o7.b_2.i0() is called and, if it returns, a NullPointerException ends the method
        // before any child is drawn.
        val validApplier = composer.a is androidx.compose.runtime.e_2
        if (!validApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.O) {
            composer.p(factory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        t2.h0_2.u4(composer, columnMeasurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.s_2.e
        t2.h0_2.u4(composer, columnLocalMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        // The key-hash setter runs when composer.O is true or when composer.Q() differs from the
        // hash read at the start of this layout.
        if (composer.O || composer.Q() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        // Infix and/or bind left to right, so the flag argument is ($dirty and 0xe) or 0x1b0. For
        // example, $dirty = 0x3F gives 0xE, then 0x1BE. The Content call passes the same 0x1b0 as
        // decimal 432, with no bits from $dirty.
        dialogStyle.Title(
            titleText,
            androidx.compose.foundation.layout.q3_2.f(modifierCompanion, 1.0f),
            composer,
            dirtyFlags and 0xe or 0x1b0,
            0
        )
        composer.b0(655596714)
        if (contentText != null) {
            dialogStyle.Content(
                contentText,
                androidx.compose.foundation.layout.q3_2.f(modifierCompanion, 1.0f),
                composer,
                432,
                0
            )
        }
        // This closes the b0 opened just before the content check, whether or not Content ran.
        composer.u(false)

        // Button row
        val rowModifier = androidx.compose.foundation.layout.q3_2.f(modifierCompanion, 1.0f)
        val horizontalArrangement = androidx.compose.foundation.layout.m_2.f
        composer.b0(693286680)
        val rowMeasurePolicy = androidx.compose.foundation.layout.n3_2.a(
            horizontalArrangement,
            androidx.compose.ui.b_2.j,
            composer
        )
        composer.b0(-1323940314)
        val rowKeyHash = composer.P
        val rowLocalMap = composer.q()
        val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
        if (!validApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.O) {
            composer.p(factory)
        } else {
            composer.q0()
        }
        t2.h0_2.u4(composer, rowMeasurePolicy, setMeasurePolicy)
        t2.h0_2.u4(composer, rowLocalMap, setLocalMap)
        if (composer.O || composer.Q() != rowKeyHash) {
            androidx.activity.b_2.u(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, rowContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        // This b0 is closed by the u(false) after the cancel block, and the b0/u pair inside that
        // block stays inside it. The numbers of b0 and u calls therefore match even when
        // cancelLabel is null.
        composer.b0(752506341)
        val empty = androidx.compose.runtime.o_2.a
        if (cancelLabel != null) {
            composer.b0(1157296644)
            val dismissChanged = composer.h(onDismiss)
            var dismissAction = composer.Q()
            if (dismissChanged || dismissAction === empty) {
                dismissAction = DismissRequestAction(onDismiss)
                composer.n0(dismissAction)
            }
            composer.u(false)
            // The cancel label is the non-null cancelLabel, so CancelButtonContent3 never receives
            // null from here.
            z_2.b(
                dismissAction as () -> Unit,
                DialogStyle.buttonModifier(),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                kotlin.jvm.internal.k_2.s(
                    composer,
                    -1791551054,
                    CancelButtonContent3(
                        cancelLabel
                    )
                ),
                composer,
                805306368,
                508
            )
        }
        composer.u(false)
        composer.b0(1157296644)
        val confirmChanged = composer.h(onConfirm)
        var confirmAction = composer.Q()
        if (confirmChanged || confirmAction === empty) {
            confirmAction = ConfirmInvoker(onConfirm)
            composer.n0(confirmAction)
        }
        composer.u(false)
        // Unlike cancel, confirmLabel may be null here; ConfirmButtonContent3 then shows the
        // R.string.confirm resource instead.
        z_2.b(
            confirmAction as () -> Unit,
            DialogStyle.buttonModifier(),
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            kotlin.jvm.internal.k_2.s(
                composer,
                274803988,
                ConfirmButtonContent3(
                    confirmLabel
                )
            ),
            composer,
            805306368,
            508
        )
        androidx.activity.b_2.z(composer, false, true, false, false)
        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
