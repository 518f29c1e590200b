/*
 * Abstract int source with a shared default that forwards to a platform-chosen source.
 */
package randomsource;

public abstract class RandomSource {
    public abstract int nextInt2();

    public static final DelegatingRandomSource defaultSource = new DelegatingRandomSource();
    public static final RandomSource platformSource = platform.PlatformSupport.instance.defaultRandomSource();
}
