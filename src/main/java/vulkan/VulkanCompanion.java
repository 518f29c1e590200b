/*
 * An empty class that has only a public no-argument constructor.
 */
package vulkan;

/**
 * The companion of VulkanContext: loading its class loads the native library; it has no members.
 */
public final class VulkanCompanion {
    public VulkanCompanion() {
    }
}
