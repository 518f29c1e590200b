package scopes;

/**
 * The receiver of LambdaFunction 19, a block that does nothing with it.
 */
public interface Scope {
}
