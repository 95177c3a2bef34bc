package biz.selrevio.pilot.upgrade.rcu.viewmodel

/** The firmware-mismatch operation an OperationError names; no caller names a constant. */
enum class MismatchOperation
