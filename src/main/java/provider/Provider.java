package provider;

/**
 * javax.inject.Provider under the name the per-session graph declares its provider fields with.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
