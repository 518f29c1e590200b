package app.function;

import kotlin.jvm.functions.Function2;

/**
 * The name FlashModeMapper and FlashValueMapper use for Kotlin's two-argument function type
 * (a suspend lambda's value and continuation).
 */
public interface ChangeListener extends Function2<Object, Object, Object> {
}
