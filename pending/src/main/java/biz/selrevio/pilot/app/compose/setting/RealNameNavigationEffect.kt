/*
 * Runs once as a coroutine body and never suspends. If navigateToRealNameActivation is true when
 * the body runs, it navigates to "page_real_name_activation" and then hands a new
 * RealNameNavigationFollowUp for the view model to i0_2.B. If the flag is false, the body does
 * nothing and returns Unit.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.State
import androidx.navigation.d1_2
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.RealNameNavigationFollowUp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RealNameNavigationEffect(
    private val navController: d1_2,
    private val viewModel: AppSettingViewModel,
    private val navigateToRealNameActivation: State<Boolean>,
    continuation: Continuation<Any?>?,
) : y8.i_2(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        // label starts at zero and is never changed here, so this guard passes on every run of a
        // freshly created instance.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        androidx.work.impl.model.f_2.x0(result)
        // The state is read once per run, so a change that happens after this check has no effect
        // until the effect runs again.
        if (navigateToRealNameActivation.value) {
            androidx.navigation.e0_2.n(navController, "page_real_name_activation", null, 6)
            val model = viewModel
            kotlinx.coroutines.i0_2.B(
                t2.h0_2.z3(model),
                null,
                null,
                RealNameNavigationFollowUp(model, null),
                3,
            )
        }
        return Unit
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        // Each invoke builds a fresh instance through create and runs its body directly, with Unit
        // as the result.
        return (create(scope, continuation) as RealNameNavigationEffect).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored. The new instance copies the three captured fields and
        // takes the given completion as its continuation.
        return RealNameNavigationEffect(
            navController,
            viewModel,
            navigateToRealNameActivation,
            completion as Continuation<Any?>,
        )
    }
}
