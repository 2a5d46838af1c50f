/*
 * Integer resource identifiers for user-visible strings, held as constants in a nested class.
 */
package app.common;

public final class AppResources {
    public static final class Strings {
        public static final int network_err;
        public static final int app_name = 2131165205;
        public static final int download = 2131165207;
        public static final int activate = 2131165204;
        public static final int skip = 2131165212;

        static {
            // This blank final is assigned once, when Strings is first initialized.
            network_err = 2131165211;
        }
    }
}
