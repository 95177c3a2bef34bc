/*
 * Wraps onDismiss in a new lambda that calls it each time it runs.
 */
package biz.selrevio.pilot.ui.common.component

fun DismissInvoker2(onDismiss: () -> Unit): () -> Unit = { onDismiss.invoke() }
