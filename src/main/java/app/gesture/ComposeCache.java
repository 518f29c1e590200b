/*
 * Builds one composable lambda when the class loads and keeps it in a static field, so every
 * caller reuses the same instance wrapping the shared text content.
 */
package app.gesture;

import androidx.compose.runtime.internal.ComposableLambda;
import shared.SharedLambdas;

public final class ComposeCache {
    public static final ComposeCache INSTANCE = new ComposeCache();
    public static ComposableLambda cachedSpec;

    static {
        SharedLambdas content = SharedLambdas.TEXT_CONTENT;
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1699492330, false, null);
        // update installs the shared text content as the lambda's body before the instance is
        // stored in cachedSpec.
        composableLambda.update(content);
        cachedSpec = composableLambda;
    }
}
