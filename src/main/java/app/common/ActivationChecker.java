/*
 * Shows a dialog offering to download or activate the app that handles an intent action, then
 * tells the host once it closes. The dialog's buttons dismiss it, so the dismiss listener calls
 * host.onFinished() after Skip and after the positive action alike.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ActivationChecker {

    public ActivationChecker(final Activity activity, final ThemeHost host,
                             final String pack, final String action) {
        List<ResolveInfo> list = Launcher.queryActivities(activity, action);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(AppResources.Strings.app_name);
        // An empty query result means nothing handles the action, so the button reads Download; a
        // null list falls through to Activate.
        builder.setPositiveButton(list != null && list.size() == 0
                ? AppResources.Strings.download : AppResources.Strings.activate,
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passing true lets Launcher fall back to the store page when no handler exists.
                Launcher.launch(activity, true, pack, action);
            }
        });
        builder.setNegativeButton(AppResources.Strings.skip, null);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                host.onFinished();
            }
        });
        builder.show();
    }
}
