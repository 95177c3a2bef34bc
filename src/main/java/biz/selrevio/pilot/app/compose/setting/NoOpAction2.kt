/*
 * A shared click handler that does nothing when invoked.
 */
package biz.selrevio.pilot.app.compose.setting

object NoOpAction2: () -> Unit { override fun invoke() {} }
