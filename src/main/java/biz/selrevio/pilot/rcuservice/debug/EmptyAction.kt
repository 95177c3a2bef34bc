/*
 * Shared singleton for parameters typed () -> Unit; invoking it does nothing.
 */
package biz.selrevio.pilot.rcuservice.debug

/** 空动作。 */
internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
