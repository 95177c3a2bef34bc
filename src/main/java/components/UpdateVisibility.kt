package components

/**
 * Written for the rebuild (missing from the first commit): whether the firmware update status of a
 * device-info row is hidden. Its one caller (DeviceInfoComposeKt's info row) omits the whole status
 * slot when this is true; nothing in the app hides it, so the status is always shown.
 */
fun isUpdateHidden(): Boolean = false
