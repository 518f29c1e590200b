/*
 * Result of PermissionsFlowLambda variant 0, where AccessDenied wins over Off when both apply.
 */
package app.flow2;

public enum PermissionStatus {
   On,
   Off,
   AccessDenied;
}
