package biz.selrevio.pilot.upgrade.rcu.viewmodel

/** Result of a firmware-mismatch operation (NoneOperationResult, OperationError). */
abstract class MismatchResult
