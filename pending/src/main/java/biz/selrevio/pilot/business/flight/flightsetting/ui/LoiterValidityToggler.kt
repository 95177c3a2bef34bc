package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Flips the loiter validity state after a 200 ms delay.
 */
class LoiterValidityToggler(
    private val loiterIsValid: androidx.compose.runtime.x1<Boolean>,
    completion: kotlin.coroutines.h_2<Any?>?
) : y8.i_2(2, completion),
    g9.e_2<kotlinx.coroutines.e0_2, kotlin.coroutines.h_2<in Unit>, Any?> {

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.a_2.COROUTINE_SUSPENDED
        val currentLabel = this.label
        // Label 0 is the first run and label 1 is the resume after the delay. Any other value
        // means a resume without invoke.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            androidx.work.impl.model.f_2.x0(result)
        } else {
            androidx.work.impl.model.f_2.x0(result)
            this.label = 1
            // If the delay suspends, the flip happens on resume through the label 1 branch. A
            // delay that returns at once falls through and flips now.
            if (kotlinx.coroutines.i0_2.l(200L, this) === suspended) {
                return suspended
            }
        }
        // This toggles rather than sets, so two overlapping runs cancel each other out.
        loiterIsValid.value = !loiterIsValid.value
        return Unit
    }

    override fun invoke(scope: kotlinx.coroutines.e0_2, completion: kotlin.coroutines.h_2<in Unit>): Any? {
        return (create(scope, completion) as LoiterValidityToggler).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: kotlin.coroutines.h_2<*>): kotlin.coroutines.h_2<Unit> {
        return LoiterValidityToggler(loiterIsValid, completion as kotlin.coroutines.h_2<Any?>)
    }
}
