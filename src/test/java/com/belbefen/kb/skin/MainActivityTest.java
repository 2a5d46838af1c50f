/*
 * Robolectric tests of MainActivity's pager, skip control, Download/Activate button and dialog.
 * The shadowed package manager decides whether a handler for the action exists. The helpers start
 * the activity, pick either the layout button (0) or a button of the latest dialog, and tap it,
 * returning the next started intent.
 */
package com.belbefen.kb.skin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;
import app.common.AppResources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity a;

    private void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().get();
    }

    private Button button(int which) {
        // 0 can mean the layout button because the AlertDialog button constants are negative
        // (BUTTON_POSITIVE is -1), so they never clash.
        return which == 0 ? (Button) a.findViewById(R.id.download_btn)
                : ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    private Intent tap(int which) {
        button(which).performClick();
        // Runs queued main-thread work, such as the dialog's posted click, before the started
        // intent is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void pagesDotsAndSkip() {
        start();
        ViewPager vp = a.findViewById(R.id.view_pager);
        View skip = a.findViewById(R.id.skip_tv);
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.indicator)).getChildCount());
        int[] pictures = {R.drawable.picture_1, R.drawable.picture_2, R.drawable.picture_3};
        for (int i = 0; i < 3; i++) {
            vp.setCurrentItem(i);
            ImageView iv = a.getSupportFragmentManager().findFragmentByTag(
                    "android:switcher:" + R.id.view_pager + ":" + i).getView().findViewById(R.id.img_iv);
            assertEquals(pictures[i], shadowOf(iv.getDrawable()).getCreatedFromResId());
            // The skip control hides only on the last of the three pages.
            assertEquals(i == 2 ? View.INVISIBLE : View.VISIBLE, skip.getVisibility());
        }
        vp.setCurrentItem(0);
        skip.performClick();
        // Skip jumps straight from page 0 to the last page, index 2.
        assertEquals(2, vp.getCurrentItem());
        assertEquals(View.INVISIBLE, skip.getVisibility());
    }

    @Test
    public void stringIdsMatchAppResources() throws Exception {
        for (java.lang.reflect.Field f : AppResources.Strings.class.getFields()) {
            // Each AppResources.Strings constant must equal the R.string id of the same name; an
            // unknown name throws NoSuchFieldException.
            assertEquals(R.string.class.getField(f.getName()).getInt(null), f.getInt(null));
        }
    }

    @Test
    public void withoutKeyboardButtonAndDialogOpenStore() {
        start();
        for (int which : new int[] {0, AlertDialog.BUTTON_POSITIVE}) {
            assertEquals("Download", button(which).getText().toString());
            // With no handler registered, the query is empty, so both taps open the store page.
            assertEquals("market://details?id=com.belbefen.kb", tap(which).getDataString());
        }
    }

    @Test
    public void withKeyboardButtonAndDialogActivateSkin() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("com.belbefen.kb.SKIN"), new ResolveInfo());
        start();
        for (int which : new int[] {0, AlertDialog.BUTTON_POSITIVE}) {
            assertEquals("Activate", button(which).getText().toString());
            Intent skin = tap(which);
            assertEquals("com.belbefen.kb.SKIN com.belbefen.kb com.belbefen.kb.skin theme", skin.getAction() + " "
                    + skin.getPackage() + " " + skin.getStringExtra("package") + " " + skin.getStringExtra("theme"));
        }
    }

    @Test
    public void withoutKeyboardOrStoreTapShowsNetworkError() {
        // This makes startActivity throw when nothing resolves, so the store fallback fails and
        // the toast appears.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start();
        assertNull(tap(0));
        assertEquals(a.getString(R.string.network_err), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogSkipClosesAndStartsNothing() {
        start();
        // Skip has no listener, so it only dismisses the dialog.
        assertNull(tap(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
