package common

/**
 * Written for the rebuild (missing from the first commit): whether the battery settings screen lets the user pick
 * the battery monitor and edit the soft pack capacity (else it shows the capacity and the arm voltage). Nothing in
 * the code says when it is not, so it always is.
 */
fun isBatteryMonitorEditable(): Boolean = true
