package devices;

/**
 * Registry of devices, one instance for the app (TtlServiceFactory case 15); nothing reads its
 * members.
 */
public final class DeviceRegistry {
}
