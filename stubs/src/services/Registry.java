// Stand-in for a Google Mobile Ads internal: the registry of shared services.
package services;

import device.DeviceState;

public class Registry {
    public static final Registry instance = new Registry();
    public final DeviceState deviceState = new DeviceState();
}
