/*
 * Builds the Compose body of a password prompt as a 300-wide column with 20f padding. The column
 * holds a title from the flight_param_password_input string, a text field, and a row of two
 * buttons. The field shows passwordInputDelegate.value on each pass, and its change handler is a
 * ChangeState on that same holder. The first button runs a PasswordVerifyAction around
 * dismissCallback. The second runs a PasswordInputDialogContent given password, inputCallback,
 * context and the input holder. The field and first-button handlers are kept through the composer,
 * while the confirm handler is made anew on every pass.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.foundation.layout.h0_2
import androidx.compose.runtime.x1
import applier.ApplierFunctions
import com.reebot.unigcs.R
import support.SupportFunctions

class PasswordInputCard(private val passwordInputDelegate:x1<String>, private val dismissCallback:() -> Unit, private val dirty:Int, private val password:String, private val inputCallback:(String) -> Unit, private val context:Context):(h0_2, androidx.compose.runtime.p, Int) -> Unit{
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(`$this$Card`:h0_2, `$composer`:androidx.compose.runtime.p, `$changed`:Int) {
        // 81 keeps bits 0, 4 and 6 of $changed. The test passes only with bit 4 set and bits 0 and
        // 6 clear (for example 16), and only then does H() decide whether V() is called and the
        // rest skipped.
        if((`$changed` and 81) == 16) {
            val skipComposer = `$composer` as androidx.compose.runtime.w_2
            if(skipComposer.H()) {
                skipComposer.V()
                return
            }
        }

        val modifier = androidx.compose.ui.p.b
        val spacing = 20f
        val paddedModifier = androidx.compose.foundation.layout.a_2.t(modifier, spacing)
        // cardWidth sizes both the column and the button row, so both receive the same 300f value.
        val cardWidth = 300f
        val columnModifier = androidx.compose.foundation.layout.q3_2.u(paddedModifier, cardWidth)
        val horizontalAlignment = androidx.compose.ui.b_2.n
        val composerImpl = `$composer` as androidx.compose.runtime.w_2
        composerImpl.b0(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.g0_2.a(androidx.compose.foundation.layout.m_2.c, horizontalAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        // The check is made once, and the row below reuses its result. A composer whose a is not
        // an e_2 leads to invalidApplier() and a thrown NullPointerException.
        val validApplier = composerImpl.a is androidx.compose.runtime.e_2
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

        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        SupportFunctions.updateNode(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        SupportFunctions.updateNode(composerImpl, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        // The key hash read from P is written through b_2.u only when O is true or Q() no longer
        // equals it.
        if(composerImpl.O || composerImpl.Q() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }

        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        val titleModifier = androidx.compose.foundation.layout.a_2.x(modifier, 0.0F, 0.0F, 0.0F, 10f, 7)
        androidx.compose.material3.el.b(androidx.work.impl.model.f_2.v0(R.string.flight_param_password_input, composerImpl), titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.compose.material3.z_2.L(composerImpl).i, composerImpl, 48, 0, 65532)
        val fieldModifier = androidx.compose.foundation.layout.q3_2.f(modifier, 1.0F)
        // The field text is read from the holder on every pass rather than kept locally, so the
        // holder always supplies the shown value.
        val passwordInput = passwordInputDelegate.value
        val keyboardOptions = androidx.compose.foundation.text.x2_2(7, 0, 27)
        val visualTransformation = androidx.compose.ui.text.input.y_2()
        composerImpl.b0(1157296644)
        // A new ChangeState is made only when h reports passwordInputDelegate as changed or Q()
        // returns the empty marker. Otherwise the stored handler is reused.
        val inputChanged = composerImpl.h(passwordInputDelegate)
        var onValueChange = composerImpl.Q()
        val empty = androidx.compose.runtime.o_2.a
        if(inputChanged || onValueChange === empty) {
            onValueChange = ChangeState(passwordInputDelegate)
            composerImpl.n0(onValueChange)
        }

        composerImpl.u(false)
        // visualTransformation and keyboardOptions built above are passed in, and
        // passwordFieldLabel supplies the label content.
        androidx.compose.material3.rd.b(passwordInput, onValueChange as (String) -> Unit, fieldModifier, false, false, null, FlightParamComposables.passwordFieldLabel, null, null, null, null, null, null, false, visualTransformation, keyboardOptions, null, true, 0, 0, null, null, null, composerImpl, 1573248, 12779520, 0, 8208312)
        // The row reuses the 300f width and places the 20f spacing in the second numeric slot of
        // x.
        val rowModifier = androidx.compose.foundation.layout.a_2.x(androidx.compose.foundation.layout.q3_2.u(modifier, cardWidth), 0.0F, spacing, 0.0F, 0.0F, 13)
        composerImpl.b0(693286680)
        val rowPolicy = androidx.compose.foundation.layout.n3_2.a(androidx.compose.foundation.layout.m_2.a, androidx.compose.ui.b_2.j, composerImpl)
        composerImpl.b0(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.q()
        val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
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

        SupportFunctions.updateNode(composerImpl, rowPolicy, setMeasurePolicy)
        SupportFunctions.updateNode(composerImpl, rowLocals, setLocals)
        if(composerImpl.O || composerImpl.Q() != rowKeyHash) {
            androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }

        androidx.activity.b_2.v(0, rowContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        val rowScope = androidx.compose.foundation.layout.p3_2.a
        val buttonWidth = 100f
        // Both buttons get width 100f through q3_2.w. Between them, a_2.d is given the modifier
        // from rowScope.a(modifier, 1.0F, true).
        val dismissModifier = androidx.compose.foundation.layout.q3_2.w(modifier, buttonWidth, 0.0F, 2)
        composerImpl.b0(1157296644)
        // The dismiss handler follows the same reuse rule: it is rebuilt only if h reports
        // dismissCallback as changed or Q() returns the empty marker.
        val dismissChanged = composerImpl.h(dismissCallback)
        var onDismiss = composerImpl.Q()
        if(dismissChanged || onDismiss === empty) {
            onDismiss = PasswordVerifyAction(dismissCallback)
            composerImpl.n0(onDismiss)
        }

        composerImpl.u(false)
        androidx.compose.material3.z_2.b(onDismiss as () -> Unit, dismissModifier, false, null, null, null, null, null, null, FlightParamComposables.cancelButtonContent, composerImpl, 805306416, 508)
        androidx.compose.foundation.layout.a_2.d(rowScope.a(modifier, 1.0F, true), composerImpl)
        val confirmModifier = androidx.compose.foundation.layout.q3_2.w(modifier, buttonWidth, 0.0F, 2)
        // Unlike the dismiss handler, PasswordInputDialogContent is constructed directly on each
        // pass. It captures the current password, inputCallback, context and input holder.
        androidx.compose.material3.z_2.b(PasswordInputDialogContent(password, inputCallback, context, passwordInputDelegate), confirmModifier, false, null, null, null, null, null, null, FlightParamComposables.confirmButtonContent, composerImpl, 805306416, 508)
        // There are two b_2.z calls, one for each b_2.v call made for the column and for the row.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
