package buffer;

/**
 * Companion object of PacketBuffer; it has no members.
 */
public final class PacketBufferCompanion {
}
