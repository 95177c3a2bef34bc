package biz.selrevio.pilot.upgrade.rcu.viewmodel

/** Outcome of one module's firmware check (FirmwareCheckResult.status). */
enum class CheckStatus {
    LATEST,
    UPDATE_AVAILABLE,
    ERROR,
}
