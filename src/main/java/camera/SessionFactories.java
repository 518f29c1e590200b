/*
 * Holds the two injected providers that CameraSessionCreator reads on each createSession call; the
 * constructor takes the session-factory provider first.
 */
package camera;

import javax.inject.Provider;

public final class SessionFactories {
    public final Provider configurationProvider;
    public final Provider sessionFactoryProvider;

    public SessionFactories(Provider sessionFactoryProvider, Provider configurationProvider) {
        this.sessionFactoryProvider = sessionFactoryProvider;
        this.configurationProvider = configurationProvider;
    }
}
