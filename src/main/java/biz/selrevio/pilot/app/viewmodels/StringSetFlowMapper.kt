/*
 * Converts comma-separated strings into sets for a downstream collector.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/**
 * 映射器回调：`String?` → 按逗号切分得到的 `Set<String>`；null 原样转发。
 */
internal class StringSetFlowMapper(
    private val upstream: FlowCollector<Set<String>?>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Parts are not trimmed and duplicates collapse: "a,b,a" becomes {"a","b"}, while "a, b"
        // gives "a" and " b".
        val raw = value?.split(",")?.toSet()
        upstream.emit(raw)
    }
}
