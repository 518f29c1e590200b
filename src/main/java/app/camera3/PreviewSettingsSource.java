package app.camera3;

/**
 * Source of the preview settings (tone map, exposure offset, white balance) the preview renders with.
 */
public interface PreviewSettingsSource {
}
