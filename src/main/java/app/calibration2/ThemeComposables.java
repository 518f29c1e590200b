/*
 * Holds two static m0.d_2 values built once at class load, one with ThemeMode.LIGHT_CONTENT and
 * one with DARK_CONTENT. Each is created with its own fixed number and false, then passed the mode
 * through f.
 */
package app.calibration2;

import theme.ThemeMode;

public final class ThemeComposables {
    public static final ThemeComposables INSTANCE = new ThemeComposables();
    public static m0.d_2 lightThemeContent;
    public static m0.d_2 darkThemeContent;

    static {
        ThemeMode lightContent = ThemeMode.LIGHT_CONTENT;
        m0.d_2 lightLambda = new m0.d_2(-1191700957, false);
        lightLambda.f(lightContent);
        lightThemeContent = lightLambda;
        ThemeMode darkContent = ThemeMode.DARK_CONTENT;
        m0.d_2 darkLambda = new m0.d_2(1924366521, false);
        darkLambda.f(darkContent);
        darkThemeContent = darkLambda;
    }
}
