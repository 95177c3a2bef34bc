/*
 * Contract for objects that free their resources through a single release call.
 */
package biz.selrevio.core.flycontrol.controller;

public interface Releasable {
    void release();
}
