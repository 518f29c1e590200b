/*
 * Holder that pairs a ColorConfigurationResolver with the WhiteBalanceSession used as the auto
 * white-balance provider.
 */
package app.colorconfig;

import camera.color2.WhiteBalanceSession;
import kotlin.jvm.internal.Intrinsics;

public final class WbDependencies {
    
    public final ColorConfigurationResolver colorConfigurationResolver;
    
    public final WhiteBalanceSession autoWbProvider;

    /**
     * Both dependencies are required and are checked for null before either is stored.
     */
    public WbDependencies(ColorConfigurationResolver colorConfigurationResolver, WhiteBalanceSession autoWbProvider) {
        Intrinsics.checkNotNullParameter(colorConfigurationResolver, "colorConfigurationResolver");
        Intrinsics.checkNotNullParameter(autoWbProvider, "autoWbProvider");
        this.colorConfigurationResolver = colorConfigurationResolver;
        this.autoWbProvider = autoWbProvider;
    }
}
