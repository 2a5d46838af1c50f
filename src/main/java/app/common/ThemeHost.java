/*
 * Callback for dialog completion that also supplies the theme name sent with launches.
 */
package app.common;

public interface ThemeHost {

    void onFinished();

    String getThemeName();
}
