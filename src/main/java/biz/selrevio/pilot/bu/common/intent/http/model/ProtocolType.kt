/*
 * Maps an integer to SERVICE or PRIVACY by declaration order: 1 gives PRIVACY, any unmatched
 * number gives SERVICE.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

enum class ProtocolType {
    SERVICE, PRIVACY;

    companion object {
        fun getType(type: Int): ProtocolType {
            ProtocolType.values().forEach {
                if (type == it.ordinal) return it
            }
            return SERVICE
        }
    }
}
