/*
 * Runs a three-page image introduction with one button that either launches or offers to download
 * another app, depending on whether any activity answers a configured action. onCreate sets the
 * layout, turns off analytics debug mode, starts an activation check with the package and action
 * strings, and then wires the views. The pager, its dot indicator and a skip label stay in step:
 * skipping jumps to the last page, and each page change shows or hides the label. Analytics
 * sessions follow the activity's resume and pause.
 */
package com.belbefen.kb.skin;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import app.common.ActivationChecker;
import app.common.Launcher;
import app.common.ThemeHost;
import com.umeng.analytics.MobclickAgent;
import me.relex.circleindicator.CircleIndicator;

public class MainActivity extends AppCompatActivity implements ThemeHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        MobclickAgent.setDebugMode(false);

        // This activity fills two parameter slots, followed by the package and action strings, and
        // the new checker is not stored.
        new ActivationChecker(this, this,
                getString(R.string.ek_pack), getString(R.string.ek_action));

        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with MobclickAgent.onResume; each pause must follow a resume on the same activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the analytics session that onPause closes.
        MobclickAgent.onResume(this);
    }
    private void initViews() {
        Button download = findViewById(R.id.download_btn);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Launcher.launch(MainActivity.this,
                        true,
                        getString(R.string.ek_pack),
                        getString(R.string.ek_action));
            }
        });

        // No activity handles the action yet: offer the download instead of activation
        List<ResolveInfo> list = Launcher.queryActivities(this,
                getString(R.string.ek_action));
        // A null result falls to the else branch and shows activate, so only a confirmed empty
        // list shows download.
        if (list != null && list.size() == 0) {
            download.setText(R.string.download);
        } else {
            download.setText(R.string.activate);
        }
        final ViewPager vp = findViewById(R.id.view_pager);
        CircleIndicator indicator = findViewById(R.id.indicator);

        vp.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        indicator.setViewPager(vp);

        final TextView skip = findViewById(R.id.skip_tv);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 is the last page because getCount returns 3, and hiding the label here
                // matches onPageSelected.
                vp.setCurrentItem(2);
                skip.setVisibility(View.INVISIBLE);
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This must match the last index, 2, if the page count ever changes.
                if (position == 2) {
                    skip.setVisibility(View.INVISIBLE);
                } else {
                    skip.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Required by ThemeHost, and nothing happens when it is called.
     */
    @Override
    public void onFinished() {

    }

    @Override
    public String getThemeName() {
        return "theme";
    }

    private class ImagePagerAdapter extends FragmentPagerAdapter {

        ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            int picture;
            // Position 1 maps to picture_2 and position 2 to picture_3, while 0 or any other value
            // falls to default and shows picture_1.
            switch (position) {
                case 1:
                    picture = R.drawable.picture_2;
                    break;
                case 2:
                    picture = R.drawable.picture_3;
                    break;
                default:
                    picture = R.drawable.picture_1;
                    break;
            }
            return ImgFragment.newInstance(picture);
        }

        @Override
        public int getCount() {
            // Pages 0 to 2, and both the skip handler and onPageSelected hard-code 2 as the last
            // page.
            return 3;
        }
    }

}
