package camera;

/**
 * Holds the providers for session factories and configurations, so each call to get() can supply
 * fresh instances.
 */
public final class SessionFactories {
    public final yg.a_2 configurationProvider;
    public final yg.a_2 sessionFactoryProvider;

    public SessionFactories(yg.a_2 sessionFactoryProvider, yg.a_2 configurationProvider) {
        this.sessionFactoryProvider = sessionFactoryProvider;
        this.configurationProvider = configurationProvider;
    }
}
