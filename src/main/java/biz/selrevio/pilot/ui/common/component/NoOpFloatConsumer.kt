/*
 * Shared Float callback that drops every value it gets, for places that need a handler.
 */
package biz.selrevio.pilot.ui.common.component

object NoOpFloatConsumer : (Float) -> Unit { override fun invoke(f: Float) {} }
