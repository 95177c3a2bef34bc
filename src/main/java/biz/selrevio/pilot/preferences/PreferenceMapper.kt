package biz.selrevio.pilot.preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Written for the rebuild (missing from the first commit): the collector SwitchingFlowMapper wraps around
 * its downstream for selector 1. No caller builds that selector and nothing shows which preference it
 * reads, so it hands each value on unchanged.
 */
class PreferenceMapper(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
