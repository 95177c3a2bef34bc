/*
 * Contract for a repository whose DeviceInfoProvider controller can be read and replaced.
 */
package biz.selrevio.pilot.bu.rcu.model;

import controller.DeviceInfoProvider;

public interface TransRepository {
    DeviceInfoProvider getTransController();

    void setTransController(DeviceInfoProvider transController);

}
