/*
 * Defines a function that accepts any value, including null, and always returns null.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

private val NullConsumer: (Any?) -> Nothing? = { null }
