/*
 * Singleton for (Boolean, Boolean, Boolean) -> Unit parameters; all three arguments are ignored.
 */
package biz.selrevio.pilot.rcuservice.debug

/** 空的三布尔参数回调。 */
internal object EmptyBooleanTripleAction : (Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(first: Boolean, second: Boolean, third: Boolean) = Unit
}
