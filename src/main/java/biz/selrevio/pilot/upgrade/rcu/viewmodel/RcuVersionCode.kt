package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.flow.StateFlow

/*
 * Written for the rebuild (missing from the first commit): helpers the RC settings view models
 * call under these names.
 */

/**
 * The RCU firmware version as the number the transmit page compares (e.g. "V2.0.8-beta" -> 208,
 * as DeviceInfoViewModel.parseVersionCode reads it); null when the digits do not form a number.
 */
fun parseRcuVersion(version: String): Int? =
    version.substringAfter("V").substringBefore("-").replace(".", "").toIntOrNull()

/** The state flow a read-only wrapper shows (callers read `state.flow.value`): the flow itself. */
val <T> StateFlow<T>.flow: StateFlow<T>
    get() = this
