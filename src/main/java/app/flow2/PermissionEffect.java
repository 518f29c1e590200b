package app.flow2;

/**
 * Something the permissions screen must do for its view model: request permissions or start an
 * activity (RequestPermissions, StartActivity).
 */
public abstract class PermissionEffect {
}
