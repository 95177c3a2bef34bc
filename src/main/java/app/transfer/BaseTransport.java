/*
 * Abstract base that keeps one assignable DeviceInfoProvider in the field transport.
 */
package app.transfer;

import controller.DeviceInfoProvider;

public abstract class BaseTransport {
    public DeviceInfoProvider transport;
}
