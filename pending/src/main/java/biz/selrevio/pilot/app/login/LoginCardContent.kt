/*
 * Draws the login card: a box holding a top action row and, under it, a column whose contents
 * depend on the current login type. Two shared states drive it. loginType alone chooses the panel
 * the column shows. toLoginPageState, which most panel branches overwrite with their own type,
 * decides whether the top row shows the switch button or the skip button. Actions handed to the
 * button and panels are built from these states and reused across passes unless a change check on
 * a captured state reports true. numberDelegate is captured by the phone/email panel's number
 * callback and is read again by the username/password improve panel.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.foundation.layout.f3_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.c2_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import com.reebot.unigcs.R
import common.ComposeChecks
import flightsetting.ui.ComposeTextUtils
import app.ui.screens.SettingsComposablesKt
import screens.AppSettingScreens

/**
 * 卡片内容：顶部操作栏 + 当前登录方式对应的面板
 */
class LoginCardContent(
    private val toLoginPageState: x1<LoginType2>,
    private val loginType: x1<LoginType2>,
    private val onSkipClick: () -> Unit,
    private val dirty: Int,
    private val numberDelegate: x1<String>
): (androidx.compose.foundation.layout.h0_2, androidx.compose.runtime.p, Int) -> Unit {
    /**
     * Emits the whole card in one pass, opening containers in nesting order: outer box, top row,
     * optional skip row, then panel column. Each container gets the same sequence of policy,
     * locals and key-hash steps before its children.
     */
    override fun invoke(
        cardScope: androidx.compose.foundation.layout.h0_2,
        composer: androidx.compose.runtime.p,
        flags: Int
    ) {
        // Early exit needs bits 0x01 and 0x40 clear, bit 0x10 set and H() true. For flags 0x10 the
        // mask yields 0x10, so H() decides. For 0x11 it yields 0x11, so the body always runs.
        if ((flags and 0x51 == 0x10) && (composer as w_2).H()) {
            composer.V()
            return
        }
        // Every modifier chain below starts from this one value, so the row and column do not
        // inherit the box's 300f and 400f values.
        val modifier = androidx.compose.ui.p.b
        val boxModifier = q3_2.u(q3_2.h(modifier, 300f), 400f)
        var toLoginPageState = toLoginPageState
        var loginType = loginType
        var onSkipClick = onSkipClick
        var dirty = dirty
        var numberDelegate = numberDelegate
        val composerImpl = composer as w_2

        // 外层 Box
        composerImpl.b0(733328855)
        val boxPolicy = androidx.compose.foundation.layout.u_2.c(androidx.compose.ui.b_2.a, false, composerImpl)
        composerImpl.b0(-1323940314)
        // Key hash and locals are read before the node step so they can be written onto the node
        // and compared after it.
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val boxContent = androidx.compose.ui.layout.w_2.m(boxModifier)
        // Computed once for the box and reused for the row, skip row and column checks instead of
        // being tested again.
        val hasApplier = composerImpl.a is androidx.compose.runtime.e_2
        if (!hasApplier) {
            ComposeChecks.invalidApplier()
        }
        composerImpl.e0()
        // Node creation takes one of two paths chosen by O; the same O test also forces the
        // key-hash write below.
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        // Policy and locals go through setNodeValue on every pass; only the key-hash write is
        // guarded by a comparison.
        SettingsComposablesKt.setNodeValue(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        SettingsComposablesKt.setNodeValue(composerImpl, boxLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        // The key hash is written when O is true or the stored value differs from boxKeyHash; an
        // equal stored value skips the write.
        if (composerImpl.O || composerImpl.Q() != boxKeyHash) {
            androidx.activity.b_2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, boxContent, l3_2(composerImpl), composerImpl, 2058660585)

        // 顶部操作栏
        val rowModifier = q3_2.f(modifier, 1.0f)
        // The same 8f fills the two middle padding arguments, while the outer two are 0.
        val rowPadding = 8f
        val paddedRowModifier = androidx.compose.foundation.layout.a_2.x(rowModifier, 0.0f, rowPadding, rowPadding, 0.0f, 9)
        val rowArrangement = androidx.compose.foundation.layout.m_2.g
        composerImpl.b0(693286680)
        val rowAlignment = androidx.compose.ui.b_2.j
        val rowPolicy = n3_2.a(rowArrangement, rowAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.q()
        val rowContent = androidx.compose.ui.layout.w_2.m(paddedRowModifier)
        if (!hasApplier) {
            ComposeChecks.invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        SettingsComposablesKt.setNodeValue(composerImpl, rowPolicy, setMeasurePolicy)
        SettingsComposablesKt.setNodeValue(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
            androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, rowContent, l3_2(composerImpl), composerImpl, 2058660585)
        val rowScope = p3_2.a
        composerImpl.b0(536268826)
        // Read once for the switch-button test. The skip-row test below reads the state again, and
        // nothing between the two writes it, so the tests always disagree and exactly one of the
        // switch button and skip row appears.
        val pageState = toLoginPageState.value
        val phoneEmailLogin = LoginType2.PhoneEmailLogin
        val emptyMarker = androidx.compose.runtime.o_2.a
        // The switch button appears only when the card is not already on the phone/email page.
        if (pageState != phoneEmailLogin) {
            composerImpl.b0(511388516)
            // `or` on Booleans does not short-circuit, so both change checks run on every pass.
            val switchChanged = composerImpl.h(loginType) or composerImpl.h(toLoginPageState)
            var switchAction = composerImpl.Q()
            // A new SwitchToPhoneEmailLoginAction is built when either state reports a change or
            // the slot still holds the empty marker. Otherwise the object read from Q() is reused,
            // so the button keeps the same callback across passes.
            if (switchChanged || switchAction == emptyMarker) {
                switchAction = SwitchToPhoneEmailLoginAction(loginType, toLoginPageState)
                composerImpl.n0(switchAction)
            }
            composerImpl.u(false)
            // Button content comes from a shared singleton in LoginCardSingletons rather than a
            // lambda built here.
            androidx.compose.material3.z_2.i(
                switchAction as () -> Unit,
                null,
                false,
                null,
                null,
                LoginCardSingletons.switchLoginContent,
                composerImpl,
                196608,
                30
            )
        }
        composerImpl.u(false)
        // Sits between the optional switch button and the optional skip row, using the 1.0f and
        // true arguments of rowScope.a.
        androidx.compose.foundation.layout.a_2.d(rowScope.a(modifier, 1.0f, true), composerImpl)
        composerImpl.b0(907943960)
        // The skip row appears only on the phone/email page, the opposite case of the switch
        // button above.
        if (toLoginPageState.value == phoneEmailLogin) {
            composerImpl.b0(693286680)
            val skipRowPolicy = n3_2.a(androidx.compose.foundation.layout.m_2.a, rowAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val skipRowKeyHash = composerImpl.P
            val skipRowLocals = composerImpl.q()
            val skipRowContent = androidx.compose.ui.layout.w_2.m(modifier)
            if (!hasApplier) {
                ComposeChecks.invalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            SettingsComposablesKt.setNodeValue(composerImpl, skipRowPolicy, setMeasurePolicy)
            SettingsComposablesKt.setNodeValue(composerImpl, skipRowLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != skipRowKeyHash) {
                androidx.activity.b_2.u(skipRowKeyHash, composerImpl, skipRowKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, skipRowContent, l3_2(composerImpl), composerImpl, 2058660585)
            val skipButtonModifier = q3_2.u(q3_2.h(modifier, 30f), 60f)
            val defaultContentPadding = c2_2.a
            val skipButtonColors = c2_2.b(
                androidx.compose.ui.graphics.u_2.b(androidx.compose.material3.z_2.G(composerImpl).d, 0.5f),
                0L,
                composerImpl,
                14
            )
            val noPadding = 0f
            // onSkipClick is passed straight through, so the same callback also reaches the
            // phone/email and username/password panels. The flags argument is dirty shr 3 and 0xe,
            // or-ed with 0x30c00030. For dirty 0x10 the shift and mask give 0x2, so the result is
            // 0x30c00032.
            androidx.compose.material3.z_2.b(
                onSkipClick,
                skipButtonModifier,
                false,
                null,
                skipButtonColors,
                null,
                null,
                f3_2(noPadding, noPadding, noPadding, noPadding),
                null,
                LoginCardSingletons.skipContent,
                composerImpl,
                dirty shr 3 and 0xe or 0x30c00030,
                364
            )
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        }
        androidx.activity.b_2.z(composerImpl, false, false, true, false)
        composerImpl.u(false)

        // 当前登录方式对应的面板
        val columnAlignment = androidx.compose.ui.b_2.n
        val panelModifier = androidx.compose.foundation.s_2.e(
            q3_2.c(
                q3_2.f(
                    modifier,
                    1.0f
                ), 1.0f
            ), androidx.compose.ui.graphics.u_2.b(androidx.compose.material3.z_2.G(composerImpl).J, 0.4f),
            androidx.compose.ui.graphics.c0_2.a
        )
        composerImpl.b0(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.g0_2.a(androidx.compose.foundation.layout.m_2.c, columnAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.q()
        val columnContent = androidx.compose.ui.layout.w_2.m(panelModifier)
        if (!hasApplier) {
            ComposeChecks.invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        SettingsComposablesKt.setNodeValue(composerImpl, columnPolicy, setMeasurePolicy)
        SettingsComposablesKt.setNodeValue(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, columnContent, l3_2(composerImpl), composerImpl, 2058660585)
        // The top row has already read toLoginPageState in this pass, so a branch that writes it
        // only changes which top-row button appears on a later pass.
        when (loginType.value) {
            LoginType2.PhoneEmailLogin -> {
                composerImpl.b0(536271071)
                composerImpl.b0(1157296644)
                // Every panel action below follows the switch button's rule: it is rebuilt only
                // when loginType reports a change or the slot holds the empty marker.
                val forgetChanged = composerImpl.h(loginType)
                var forgetAction = composerImpl.Q()
                if (forgetChanged || forgetAction == emptyMarker) {
                    forgetAction = SwitchToForgetPasswordAction(loginType)
                    composerImpl.n0(forgetAction)
                }
                composerImpl.u(false)
                val forgetCallback = forgetAction as () -> Unit
                composerImpl.b0(1157296644)
                val resetChanged = composerImpl.h(loginType)
                var resetAction = composerImpl.Q()
                if (resetChanged || resetAction == emptyMarker) {
                    resetAction = ResetToUsernamePasswordLogin(loginType)
                    composerImpl.n0(resetAction)
                }
                composerImpl.u(false)
                val resetCallback = resetAction as () -> Unit
                composerImpl.b0(511388516)
                // The number callback also captures numberDelegate, the state the
                // UsernamePasswordImprove branch reads, so both change checks run.
                val numberChanged = composerImpl.h(loginType) or composerImpl.h(numberDelegate)
                var numberCallback = composerImpl.Q()
                if (numberChanged || numberCallback == emptyMarker) {
                    numberCallback = OnNumberImproveCallback(loginType, numberDelegate)
                    composerImpl.n0(numberCallback)
                }
                composerImpl.u(false)
                // dirty shl 6 and 0x1c00 moves bits 4–6 of dirty into bits 10–12. For dirty 0x30
                // the shift gives 0xC00, which passes the mask unchanged.
                AppSettingScreens.PhoneEmailLoginScreen(
                    forgetCallback,
                    resetCallback,
                    numberCallback as (String) -> Unit,
                    onSkipClick,
                    null,
                    composerImpl,
                    dirty shl 6 and 0x1c00,
                    16
                )
                // Written after the screen is emitted, so the top row sees PhoneEmailLogin only on
                // its next read.
                toLoginPageState.value = phoneEmailLogin
                composerImpl.u(false)
            }
            LoginType2.UsernamePasswordImprove -> {
                composerImpl.b0(536271903)
                // Passes the state's current string rather than the state, so the screen gets the
                // value as of this pass.
                val number = numberDelegate.value
                composerImpl.b0(1157296644)
                val leaveChanged = composerImpl.h(loginType)
                var leaveAction = composerImpl.Q()
                if (leaveChanged || leaveAction == emptyMarker) {
                    leaveAction = LeaveUsernamePasswordImprove(loginType)
                    composerImpl.n0(leaveAction)
                }
                composerImpl.u(false)
                SettingsComposablesKt.UsernamePasswordImproveScreen(
                    number,
                    leaveAction as () -> Unit,
                    null,
                    composerImpl,
                    0,
                    4
                )
                toLoginPageState.value = LoginType2.UsernamePasswordImprove
                composerImpl.u(false)
            }
            LoginType2.UsernamePasswordLogin -> {
                composerImpl.b0(536272369)
                composerImpl.b0(1157296644)
                val switchChanged = composerImpl.h(loginType)
                var switchAction = composerImpl.Q()
                if (switchChanged || switchAction == emptyMarker) {
                    switchAction = SwitchToPhoneEmail(loginType)
                    composerImpl.n0(switchAction)
                }
                composerImpl.u(false)
                val switchCallback = switchAction as () -> Unit
                composerImpl.b0(1157296644)
                val returnChanged = composerImpl.h(loginType)
                var returnAction = composerImpl.Q()
                if (returnChanged || returnAction == emptyMarker) {
                    returnAction = ReturnToUsernamePasswordLogin(loginType)
                    composerImpl.n0(returnAction)
                }
                composerImpl.u(false)
                // dirty shl 3 and 0x380 moves bits 4–6 of dirty into bits 7–9; for dirty 0x30 this
                // gives 0x180.
                AppSettingScreens.UsernamePasswordLoginScreen(
                    switchCallback,
                    returnAction as () -> Unit,
                    onSkipClick,
                    null,
                    composerImpl,
                    dirty shl 3 and 0x380,
                    8
                )
                toLoginPageState.value = LoginType2.UsernamePasswordLogin
                composerImpl.u(false)
            }
            LoginType2.ForgetPassword -> {
                composerImpl.b0(536272960)
                composerImpl.b0(1157296644)
                val openChanged = composerImpl.h(loginType)
                var openAction = composerImpl.Q()
                if (openChanged || openAction == emptyMarker) {
                    openAction = OpenForgetPassword(loginType)
                    composerImpl.n0(openAction)
                }
                composerImpl.u(false)
                SettingsComposablesKt.ForgetPasswordScreen(openAction as () -> Unit, null, composerImpl, 0, 2)
                toLoginPageState.value = LoginType2.ForgetPassword
                composerImpl.u(false)
            }
            LoginType2.ResetPassword -> {
                composerImpl.b0(536273347)
                composerImpl.b0(1157296644)
                val registerChanged = composerImpl.h(loginType)
                var registerAction = composerImpl.Q()
                if (registerChanged || registerAction == emptyMarker) {
                    registerAction = SwitchToRegisterToLogin(loginType)
                    composerImpl.n0(registerAction)
                }
                composerImpl.u(false)
                SettingsComposablesKt.ResetPasswordScreen(
                    registerAction as () -> Unit,
                    null,
                    composerImpl,
                    0,
                    2
                )
                toLoginPageState.value = LoginType2.ResetPassword
                composerImpl.u(false)
            }
            // Both result-message branches show a string resource with one follow-up action.
            // Unlike the panel branches, they leave toLoginPageState as the previous panel set it.
            LoginType2.RegisterToLogin -> {
                composerImpl.b0(536273745)
                val message = androidx.work.impl.model.f_2.v0(R.string.account_create_success, composerImpl)
                composerImpl.b0(1157296644)
                val leaveChanged = composerImpl.h(loginType)
                var leaveAction = composerImpl.Q()
                if (leaveChanged || leaveAction == emptyMarker) {
                    leaveAction = LeaveRegisterToLogin(loginType)
                    composerImpl.n0(leaveAction)
                }
                composerImpl.u(false)
                ComposeTextUtils.ResultMessage(0, 0, composerImpl, message, leaveAction as () -> Unit)
                composerImpl.u(false)
            }
            LoginType2.ResetPasswordToLogin -> {
                composerImpl.b0(536274168)
                val message = androidx.work.impl.model.f_2.v0(R.string.password_reset_success, composerImpl)
                composerImpl.b0(1157296644)
                val showChanged = composerImpl.h(loginType)
                var showAction = composerImpl.Q()
                if (showChanged || showAction == emptyMarker) {
                    showAction = ShowUsernamePasswordLogin(loginType)
                    composerImpl.n0(showAction)
                }
                composerImpl.u(false)
                ComposeTextUtils.ResultMessage(0, 0, composerImpl, message, showAction as () -> Unit)
                composerImpl.u(false)
            }
            else -> {
                // Any other login type emits no panel and writes neither state.
                composerImpl.b0(536274514)
                composerImpl.u(false)
            }
        }
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
