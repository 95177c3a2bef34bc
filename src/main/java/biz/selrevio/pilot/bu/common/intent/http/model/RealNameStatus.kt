/*
 * Real-name status values, each tied to a string code.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

enum class RealNameStatus(val value: String) {
    NORMAL("0"),        // 正常使用
    CANCELLED("3"),     // 已注销
    NOT_FOUND("99");    // 空状态

    companion object {
        /**
         * An unmatched code, for example "1", yields NOT_FOUND.
         */
        fun fromValue(value: String) = values().find { it.value == value } ?: NOT_FOUND
    }
}
