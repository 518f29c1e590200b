/*
 * The two modes a setting can be in, Auto and Manual.
 */
package settings;

public enum SettingMode { Auto, Manual }
