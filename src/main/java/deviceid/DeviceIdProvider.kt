package deviceid

/** The device's advertising identification: the identification manager implements it. */
interface DeviceIdProvider
