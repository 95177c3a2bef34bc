/*
 * Wraps onClick in a new lambda that calls it each time it runs.
 */
package biz.selrevio.pilot.ui.common.component

fun ClickInvoker(onClick: () -> Unit): () -> Unit = { onClick.invoke() }
