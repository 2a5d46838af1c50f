/*
 * Checks which activities handle an action and starts one, falling back to a store details page
 * when none does. The launch intent carries the caller's package name and theme name, so the
 * activity passed in must implement ThemeHost or the cast throws.
 */
package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

public final class Launcher {

    public static List<ResolveInfo> queryActivities(Context context, String action) {
        return context.getPackageManager().queryIntentActivities(new Intent(action), 0);
    }

    public static void launch(Activity activity, boolean market, String pack, String action) {
        Intent intent = new Intent(action).setPackage(pack)
                .putExtra("package", activity.getPackageName())
                .putExtra("theme", ((ThemeHost) activity).getThemeName());
        List<ResolveInfo> list = queryActivities(activity, action);
        // A null list skips this branch, and the explicit intent is tried as is; with market
        // false, an empty list starts nothing.
        if (list != null && list.size() == 0) {
            if (!market) {
                return;
            }
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pack));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, AppResources.Strings.network_err, Toast.LENGTH_SHORT).show();
        }
    }
}
