/*
 * Defines a private no-argument action that does nothing when invoked.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

private val EmptyAction: () -> Unit = {}
