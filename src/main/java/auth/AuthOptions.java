/*
 * Marker interface that declares no members of its own beyond those of d_2.
 */
package auth;

import v6.d_2;

public interface AuthOptions extends d_2 {
}
