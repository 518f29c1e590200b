/*
 * Combines e and Function1, so implementers supply both call and invoke.
 */
package sh;

import kotlin.jvm.functions.Function1;

public interface g_2 extends e, Function1 {}
