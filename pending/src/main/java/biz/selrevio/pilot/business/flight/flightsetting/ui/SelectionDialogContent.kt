/*
 * Renders the content of a selection dialog as a Compose content lambda. A padded column holds a
 * box with the name and a 30f edit icon, a three-column lazy grid, and a button row with dismiss,
 * plus confirm only when isBitMask is true. The column, box and row are each built with the same
 * inline sequence of group keys, applier check, node creation or reuse and setter calls as
 * AlertDialogContent. Three click wrappers are kept in composer slots and rebuilt only when their
 * captured inputs change. valueMap, selectedItems, isBitMask, scope and onConfirm are handed to
 * ParamSelectionGrid.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.LazyGridSection
import app.ui.screens.setComposerValue
import checks.ValueChecks
import flightsetting.ui.FlightSettingComposables
import icons.ButtonComponents
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * dirty supplies only the title flags here, as dirty and 0xe. selectedItems and onConfirm reach
 * both the grid and the confirm wrapper.
 */
class SelectionDialogContent(private val name: String, private val dirty: Int, private val onEdit: () -> Unit, private val valueMap: Map<String, String>, private val selectedItems: androidx.compose.runtime.snapshots.d0_2<String>, private val isBitMask: Boolean, private val scope: CoroutineScope, private val onConfirm: (String) -> Unit, private val onDismiss: () -> Unit) : Lambda<Unit>(2),
    Function2<androidx.compose.runtime.p, Int, Unit> {
    /**
     * Returns early only when (changed and 0xb) == 2 and composer.H() is true, after calling
     * composer.V(). Changed 6 also masks to 2, while changed 1 masks to 1 and always renders.
     */
    override fun invoke(rawComposer: androidx.compose.runtime.p, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composer = rawComposer as androidx.compose.runtime.w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        val modifier = androidx.compose.ui.p.b
        // The column is padded by 10f here, against 20f in AlertDialogContent, and q3_2.c is
        // joined after the padding.
        val columnModifier = androidx.compose.foundation.layout.a_2.t(modifier, 10f)
            .j(androidx.compose.foundation.layout.q3_2.c)
        val centerHorizontally = androidx.compose.ui.b_2.n
        val composer = rawComposer as androidx.compose.runtime.w_2

        // Column
        composer.b0(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.g0_2.a(androidx.compose.foundation.layout.m_2.c, centerHorizontally, composer)
        composer.b0(-1323940314)
        val columnKeyHash = composer.P
        val columnLocals = composer.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        // hasValidApplier is read once and reused for the column, the box and the button row.
        // FlightSettingComposables.throwInvalidApplier() runs before each of them when composer.a
        // is not an e_2.
        val hasValidApplier = composer.a is androidx.compose.runtime.e_2
        if (!hasValidApplier) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        val measurePolicySetter = androidx.compose.ui.node.s_2.f
        setComposerValue(composer, columnPolicy, measurePolicySetter)
        val localMapSetter = androidx.compose.ui.node.s_2.e
        setComposerValue(composer, columnLocals, localMapSetter)
        val keyHashSetter = androidx.compose.ui.node.s_2.i
        // The key-hash setter runs when composer.O is true or when composer.Q() differs from the
        // hash read earlier; each later layout repeats this check.
        if (composer.O || !ValueChecks.areEqual(composer.Q(), columnKeyHash)) {
            androidx.activity.b_2.u(columnKeyHash, composer, columnKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)

        // Title with edit icon
        val boxModifier = androidx.compose.foundation.layout.q3_2.f(modifier, 1.0f)
        composer.b0(733328855)
        // The box policy uses b_2.a and false. The title and the icon are then placed in the box
        // through boxScope.a with b_2.e and b_2.f respectively.
        val boxPolicy = androidx.compose.foundation.layout.u_2.c(androidx.compose.ui.b_2.a, false, composer)
        composer.b0(-1323940314)
        val boxKeyHash = composer.P
        val boxLocals = composer.q()
        val boxContent = androidx.compose.ui.layout.w_2.m(boxModifier)
        if (!hasValidApplier) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        setComposerValue(composer, boxPolicy, measurePolicySetter)
        setComposerValue(composer, boxLocals, localMapSetter)
        if (composer.O || !ValueChecks.areEqual(composer.Q(), boxKeyHash)) {
            androidx.activity.b_2.u(boxKeyHash, composer, boxKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, boxContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        val boxScope = androidx.compose.foundation.layout.a0_2.a
        val titleModifier = boxScope.a(modifier, androidx.compose.ui.b_2.e)
        val titleStyle = androidx.compose.material3.z_2.L(composer).i
        // The title takes dirty and 0xe (dirty = 13 gives 12), a color from z_2.G(composer) and a
        // style from z_2.L(composer).
        androidx.compose.material3.el.b(name, titleModifier, androidx.compose.material3.z_2.G(composer).a, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, titleStyle, composer, dirty and 0xe, 0, 65528)
        val editIcon = ButtonComponents.editIcon()
        val iconModifier = boxScope.a(modifier, androidx.compose.ui.b_2.f)
        val iconSize = 30f
        val sizedIconModifier = androidx.compose.foundation.layout.q3_2.p(iconModifier, iconSize)
        // OnEditClick(onEdit) is created and stored with composer.n0 only when composer.h(onEdit)
        // is true or composer.Q() returns emptyValue. Otherwise the earlier instance is reused.
        composer.b0(1157296644)
        val editChanged = composer.h(onEdit)
        var editClick = composer.Q()
        // emptyValue is shared by all three click checks in this body.
        val emptyValue = androidx.compose.runtime.o_2.a
        if (editChanged || editClick === emptyValue) {
            editClick = OnEditClick(onEdit)
            composer.n0(editClick)
        }
        composer.u(false)
        // sizedIconModifier is passed through s_2.l with editClick and mask 7, and then through
        // a_2.t with 5f.
        androidx.compose.material3.bb_2.b(editIcon, null,
            androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.s_2.l(sizedIconModifier, false, editClick as () -> Unit, 7),
                5f), 0L, composer, 48, 8)
        // Closes the box; the column stays open for the grid and the buttons.
        androidx.activity.b_2.z(composer, false, true, false, false)

        // Selection grid
        val gridModifier = androidx.compose.foundation.layout.h0_2.a(modifier, 1.0f)
        // gridSpacing is passed four times to f3_2 and again to both m_2.j calls, so one change
        // adjusts all six uses.
        val gridCells = androidx.compose.foundation.lazy.grid.a_2(3)
        val gridSpacing = 8f
        // ParamSelectionGrid is constructed anew on every pass; unlike the click handlers, it is
        // not cached in a composer slot.
        LazyGridSection(gridCells, gridModifier, null, androidx.compose.foundation.layout.f3_2(gridSpacing, gridSpacing, gridSpacing, gridSpacing), false,
            androidx.compose.foundation.layout.m_2.j(gridSpacing), androidx.compose.foundation.layout.m_2.j(gridSpacing), null, false,
            ParamSelectionGrid(valueMap, selectedItems, isBitMask, scope, onConfirm), composer, 1772544, 404)

        // Buttons
        composer.b0(693286680)
        // The button row uses m_2.a and b_2.j with the plain modifier, so it gets no padding of
        // its own.
        val rowPolicy = androidx.compose.foundation.layout.n3_2.a(androidx.compose.foundation.layout.m_2.a,
            androidx.compose.ui.b_2.j, composer)
        composer.b0(-1323940314)
        val rowKeyHash = composer.P
        val rowLocals = composer.q()
        val rowContent = androidx.compose.ui.layout.w_2.m(modifier)
        if (!hasValidApplier) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        setComposerValue(composer, rowPolicy, measurePolicySetter)
        setComposerValue(composer, rowLocals, localMapSetter)
        if (composer.O || !ValueChecks.areEqual(composer.Q(), rowKeyHash)) {
            androidx.activity.b_2.u(rowKeyHash, composer, rowKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, rowContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        // buttonWidth 100f goes to both buttons through q3_2.u, and the gap between them reuses
        // iconSize (30f).
        val buttonWidth = 100f
        val dismissModifier = androidx.compose.foundation.layout.q3_2.u(modifier, buttonWidth)
        // The dismiss wrapper follows the same caching rule as the edit click, depending only on
        // onDismiss.
        composer.b0(1157296644)
        val dismissChanged = composer.h(onDismiss)
        var dismissClick = composer.Q()
        if (dismissChanged || dismissClick === emptyValue) {
            dismissClick = OnDismissClick(onDismiss)
            composer.n0(dismissClick)
        }
        composer.u(false)
        // The button label is read from FlightSettingSingletons rather than built here, unlike the
        // alert's ConfirmButtonText.
        androidx.compose.material3.z_2.b(dismissClick as () -> Unit, dismissModifier, false, null, null, null, null, null, null, FlightSettingSingletons.dismissButtonContent, composer,
            805306416, 508)
        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.q3_2.p(modifier, iconSize), composer)
        // composer.b0(21220300) is called whether or not isBitMask is true, so the calls before
        // the if are the same on both paths.
        composer.b0(21220300)
        if (isBitMask) {
            val confirmModifier = androidx.compose.foundation.layout.q3_2.u(modifier, buttonWidth)
            composer.b0(511388516)
            // The non-short-circuit or calls composer.h for both selectedItems and onConfirm on
            // every pass; with || the second call would be skipped whenever the first returns
            // true. A new OnConfirmSelectionClick is stored when either call returns true or the
            // slot holds emptyValue.
            val confirmChanged = composer.h(selectedItems) or composer.h(onConfirm)
            var confirmClick = composer.Q()
            if (confirmChanged || confirmClick === emptyValue) {
                confirmClick = OnConfirmSelectionClick(selectedItems, onConfirm)
                composer.n0(confirmClick)
            }
            composer.u(false)
            androidx.compose.material3.z_2.b(confirmClick as () -> Unit, confirmModifier, false, null, null, null, null, null, null, FlightSettingSingletons.confirmButtonContent, composer,
                805306416, 508)
        }
        // These two closes end the button row and then the column. They pass true in the third
        // position, where the box close passes it in the second.
        androidx.activity.b_2.z(composer, false, false, true, false)
        androidx.activity.b_2.z(composer, false, false, true, false)
        // Counting b0 and u calls, this final u(false) is the one that pairs with
        // composer.b0(21220300).
        composer.u(false)
    }
}
