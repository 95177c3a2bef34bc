/*
 * MismatchResult subtype without fields; one shared INSTANCE is created when the class loads.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

public final class NoneOperationResult extends MismatchResult {

    public static final NoneOperationResult INSTANCE = new NoneOperationResult();
}
