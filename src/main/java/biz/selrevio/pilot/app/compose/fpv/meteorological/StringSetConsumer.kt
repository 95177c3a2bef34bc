/*
 * Defines a callback that takes a set of strings and does nothing.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

private val StringSetConsumer: (Set<String>) -> Unit = { }
