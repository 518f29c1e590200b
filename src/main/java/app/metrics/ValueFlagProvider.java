package app.metrics;

public interface ValueFlagProvider {
}
