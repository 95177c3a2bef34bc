@file:JvmName("Extensions")

package app.ui.screens

/**
 * Written for the rebuild (missing from the first commit): whether the screen's waiting scrim is to
 * be hidden. FpvValueListener sets it once the value it follows reaches 1; a settings refresh or a
 * connection-type switch clears it before it asks again (SettingsItemClickAction,
 * ConnectTypeSwitchJob).
 */
@JvmField
var hideScrim: Boolean = false
