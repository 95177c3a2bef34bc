/*
 * Holds a single public, mutable CoroutineScope field that stays null until something assigns it.
 */
package biz.selrevio.core.flycontrol.upgrade;

import kotlinx.coroutines.CoroutineScope;

public final class UpgradeHolder {
    public CoroutineScope source;
}
