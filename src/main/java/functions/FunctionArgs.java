package functions;

import kotlin.jvm.functions.Function4;

/**
 * A suspend lambda of three arguments plus its continuation, as kotlinx.coroutines' combine of
 * three flows takes it: Kotlin's Function4 under the name its users give it.
 */
public interface FunctionArgs extends Function4<Object, Object, Object, Object, Object> {
}
