/* Stand-in for the analytics service, which no registry serves: it logs each activity's session. */
package tracking;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public final class Tracker {
    private static boolean debug;
    private static String activity;
    private static long resumedAt;

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    public static void onResume(Context context) {
        if (debug) Log.d("Tracker", "onResume " + context);
        activity = context.getClass().getName();
        resumedAt = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        if (debug) Log.d("Tracker", "onPause " + context);
        Log.i("Tracker", "session " + activity + " " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
        activity = null;
    }
}
