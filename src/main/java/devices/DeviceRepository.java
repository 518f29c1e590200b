package devices;

/**
 * Repository of devices, one instance for the app (TtlServiceFactory case 16); nothing reads its
 * members.
 */
public final class DeviceRepository {
}
