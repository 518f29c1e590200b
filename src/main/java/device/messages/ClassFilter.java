package device.messages;

import matching.ResponseMatcher;
import types.ClassRef;

/**
 * Holds the response class a command waits for.
 */
public final class ClassFilter extends ResponseMatcher {

    public final ClassRef target;

    public ClassFilter( final ClassRef target ) {

        this.target = target;

    }

}
