package biz.selrevio.pilot.upgrade.rcu.viewmodel

/** Which direction of the controller-config transfer an [ImportExportEvent] belongs to. */
enum class ConfigOperation { IMPORT, EXPORT }

/**
 * State of the controller-config import/export, as SystemSettingViewModel publishes it:
 * idle, started or a step in progress (string resource of the step, or none at the start),
 * finished, cancelled, or failed (with the message to show).
 */
sealed class ImportExportEvent {
    object None : ImportExportEvent()

    data class UiEvent(val operation: ConfigOperation, val messageRes: Int?) : ImportExportEvent()

    data class OperationSucceeded(val operation: ConfigOperation, val message: String) : ImportExportEvent()

    data class OperationCancelled(val operation: ConfigOperation, val message: String) : ImportExportEvent()

    data class OperationError(val operation: ConfigOperation, val message: String) : ImportExportEvent()
}
