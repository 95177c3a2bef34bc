/*
 * Produces Compose content for one ParamItem as a full-width row. The row holds a column that
 * passes the parameter name, an optional restriction description and the formatted value to el.b,
 * followed by one button. item.restrict decides the button's handler. Without value or bitmask
 * lists, the handler is a PasswordInputTrigger tied to the input-dialog flag; otherwise it is a
 * ShowParamDialogAction tied to the select-dialog flag. Both handlers also get
 * editPasswordVerified and the password-dialog flag. The handler object is kept through the
 * composer and rebuilt only when its inputs are reported as changed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.h0_2
import androidx.compose.runtime.x1
import applier.ApplierFunctions
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem
import support.SupportFunctions

class ParamItemCard2(private val item:ParamItem, private val editPasswordVerified:Boolean, private val showFlightParamSelectDialogDelegate:x1<Boolean>, private val showInputParamPasswordDialogDelegate:x1<Boolean>, private val dirty:Int, private val showInputDialogDelegate:x1<Boolean>):(h0_2, androidx.compose.runtime.p, Int) -> Unit{
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(`$this$Card`:h0_2, `$composer`:androidx.compose.runtime.p, `$changed`:Int) {
        // 81 masks bits 0, 4 and 6 of $changed, and the test holds only when bit 4 is set and bits
        // 0 and 6 are clear: 16 and 18 pass, while 17 and 80 do not. In that case, if H() returns
        // true, V() is called and nothing below runs.
        if((`$changed` and 81) == 16) {
            val skipComposer = `$composer` as androidx.compose.runtime.w_2
            if(skipComposer.H()) {
                skipComposer.V()
                return
            }
        }

        // Every modifier in this method, including the column, spacer, value and button modifiers,
        // is built from this base value.
        val modifier = androidx.compose.ui.p.b
        val rowModifier = androidx.compose.foundation.layout.q3_2.f(modifier, 1.0F)
        val rowArrangement = androidx.compose.foundation.layout.m_2.g
        val composerImpl = `$composer` as androidx.compose.runtime.w_2
        composerImpl.b0(693286680)
        val rowPolicy = androidx.compose.foundation.layout.n3_2.a(rowArrangement, androidx.compose.ui.b_2.j, composerImpl)
        composerImpl.b0(-1323940314)
        // The key hash is taken from P before the row is set up. It is then compared with Q() and
        // written through b_2.u only when they differ or O is true.
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
        // The check is made once and reused for the inner column. If composerImpl.a is not an e_2,
        // ApplierFunctions.invalidApplier() runs and a NullPointerException is thrown, so nothing
        // after it executes.
        val validApplier = composerImpl.a is androidx.compose.runtime.e_2
        if(!validApplier) {
            ApplierFunctions.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.e0()
        // O chooses between p(nodeFactory) and q0(). Both paths then receive the same
        // measure-policy, locals and key-hash updates.
        if(composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }

        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        SupportFunctions.updateNode(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        SupportFunctions.updateNode(composerImpl, rowLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        if(composerImpl.O || composerImpl.Q() != rowKeyHash) {
            androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }

        // This b_2.v call and the one made for the column are each matched by a later b_2.z call.
        // The first comes after the value text, and the second ends whichever button branch runs.
        androidx.activity.b_2.v(0, rowContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        // The column modifier combines a(modifier, 1.0F, true) with 8f from spacing. The same 8f
        // is reused for the gaps after the name and after the description.
        val weightedModifier = androidx.compose.foundation.layout.p3_2.a.a(modifier, 1.0F, true)
        val spacing = 8f
        val columnModifier = androidx.compose.foundation.layout.a_2.t(weightedModifier, spacing)
        composerImpl.b0(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.g0_2.a(androidx.compose.foundation.layout.m_2.c, androidx.compose.ui.b_2.m, composerImpl)
        composerImpl.b0(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.q()
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        if(!validApplier) {
            ApplierFunctions.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.e0()
        if(composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }

        SupportFunctions.updateNode(composerImpl, columnPolicy, setMeasurePolicy)
        SupportFunctions.updateNode(composerImpl, columnLocals, setLocals)
        if(composerImpl.O || composerImpl.Q() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }

        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        val paramName = item.param.name
        val nameStyle = androidx.compose.material3.z_2.L(composerImpl).o
        androidx.compose.material3.el.b(paramName, null, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0, null, nameStyle, composerImpl, 0, 0, 65022)
        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.q3_2.p(modifier, spacing), composerImpl)
        // b0 runs before the description check and u(false) runs after it on both paths, so the
        // pair stays matched whether or not a description is shown.
        composerImpl.b0(-63077120)
        // restrict is read twice, and the !! on the next line depends on this non-null check. A
        // null restrict or a null description skips both the description and its 8f gap.
        if(item.restrict?.description != null) {
            androidx.compose.material3.el.b(item.restrict!!.description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.compose.material3.z_2.L(composerImpl).o, composerImpl, 0, 0, 65534)
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.q3_2.p(modifier, spacing), composerImpl)
        }

        composerImpl.u(false)
        // The value modifier chains q3_2.y, s_2.e with values read from z_2.G and z_2.J, and a_2.u
        // with 12f and 6f. formatParamValue turns item.param.value into the string passed to el.b.
        val valueModifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.s_2.e(androidx.compose.foundation.layout.q3_2.y(modifier, androidx.compose.ui.b_2.e, 2), androidx.compose.material3.z_2.G(composerImpl).c, androidx.compose.material3.z_2.J(composerImpl).a), 12f, 6f)
        val valueText = SupportFunctions.formatParamValue(item.param.value)
        val valueStyle = androidx.compose.material3.z_2.L(composerImpl).o
        androidx.compose.material3.el.b(valueText, valueModifier, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0, null, valueStyle, composerImpl, 0, 0, 65020)
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        val empty = androidx.compose.runtime.o_2.a
        // Parameters with value lists or bitmasks open the select dialog, others the input dialog.
        if(item.restrict?.values.isNullOrEmpty() && item.restrict?.bitmask.isNullOrEmpty()) {
            composerImpl.b0(1122657546)
            composerImpl.b0(1618982084)
            // Uses or rather than ||, so all three h checks run on every pass, whatever the
            // earlier results.
            val changed = composerImpl.h(editPasswordVerified) or composerImpl.h(showInputDialogDelegate) or composerImpl.h(showInputParamPasswordDialogDelegate)
            // The object from Q() is reused as the click handler unless a check reported a change
            // or the object is the empty marker. Only then is a new PasswordInputTrigger built and
            // passed to n0.
            var onEditClick = composerImpl.Q()
            if(changed || onEditClick === empty) {
                onEditClick = PasswordInputTrigger(editPasswordVerified, showInputDialogDelegate, showInputParamPasswordDialogDelegate)
                composerImpl.n0(onEditClick)
            }

            composerImpl.u(false)
            // The handler is cast to () -> Unit. Button i gets it together with 5f padding and
            // editButtonContent as its content.
            androidx.compose.material3.z_2.i(onEditClick as () -> Unit, androidx.compose.foundation.layout.a_2.t(modifier, 5f), false, null, null, FlightParamComposables.editButtonContent, composerImpl, 196656, 28)
            composerImpl.u(false)
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        } else {
            composerImpl.b0(1122656996)
            composerImpl.b0(1618982084)
            // Follows the same reuse rule as the other branch, but the select-dialog flag replaces
            // the input-dialog flag in the checks, and the rebuilt handler is a
            // ShowParamDialogAction.
            val changed = composerImpl.h(editPasswordVerified) or composerImpl.h(showFlightParamSelectDialogDelegate) or composerImpl.h(showInputParamPasswordDialogDelegate)
            var onSelectClick = composerImpl.Q()
            if(changed || onSelectClick === empty) {
                onSelectClick = ShowParamDialogAction(editPasswordVerified, showFlightParamSelectDialogDelegate, showInputParamPasswordDialogDelegate)
                composerImpl.n0(onSelectClick)
            }

            composerImpl.u(false)
            androidx.compose.material3.z_2.i(onSelectClick as () -> Unit, androidx.compose.foundation.layout.a_2.t(modifier, 5f), false, null, null, FlightParamComposables.selectButtonContent, composerImpl, 196656, 28)
            composerImpl.u(false)
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        }
    }
}
