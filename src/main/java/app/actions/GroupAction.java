/*
 * A stateless singleton marker; the private constructor leaves INSTANCE as its only value, so
 * equality is identity.
 */
package app.actions;

/**
 * What a capability group of a device (not of one provider) opens: LambdaFunction 3's answer for a
 * group that is no CapabilityProvider.
 */
public final class GroupAction {
    public static final GroupAction INSTANCE = new GroupAction();

    private GroupAction() {
    }
}
