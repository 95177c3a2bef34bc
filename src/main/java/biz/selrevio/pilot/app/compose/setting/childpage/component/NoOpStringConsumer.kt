/*
 * A shared callback that accepts a string and discards it, doing nothing.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

internal val noOpStringConsumer: (String) -> Unit = {}
