/*
 * Shows every name as a swipeable page that displays its texts and plays that name's own audio
 * clip. The caller sets names and selectedIndex before the fragment is added. The pager then opens
 * on selectedIndex. Each page change, and each tap on a page's play button, releases the current
 * MediaPlayer before creating one for the selected name. Leaving the screen (onStop) releases it
 * too, so only one clip is held at a time.
 */
package app.names.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarenex.muslimguide.R;

import app.host.BaseFragment;
import app.prayer.model.TextRecord;
import app.ui.hud.AppUtils;

import java.util.ArrayList;

public class AudioPreviewFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;
    public MediaPlayer player;
    public ArrayList<TextRecord> names;
    public int selectedIndex;
    public LinearLayout playButton2;

    public AudioPreviewFragment() {
        new Handler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_99names_preview;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        view.findViewById(R.id.bt_share).setOnClickListener(v -> {
            AppUtils.shareApp(activity, activity.getPackageName());
        });

        final TextView title = view.findViewById(R.id.tv_title);
        // Needs names and selectedIndex already set, otherwise names.get fails here.
        title.setText(names.get(selectedIndex).tertiary.trim());
        ViewPager pager = view.findViewById(R.id.pager_name99);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // Inflated without a parent and then added to the pager container by hand, and the
                // same view is returned as the page key.
                View v2 = LayoutInflater.from(activity).inflate(R.layout.view_name99_preview, null);
                container.addView(v2, 0);
                // The pager builds neighbouring pages too, so this field ends up holding the
                // button of whichever page was built last.
                playButton2=v2.findViewById(R.id.playbtn);
                TextView arabicName=v2.findViewById(R.id.tv_name_arabic);
                arabicName.setText(names.get(position).secondary);
                TextView engName=v2.findViewById(R.id.nameTv);
                engName.setText(names.get(position).tertiary);
                TextView meaning=v2.findViewById(R.id.meaingTv);
                meaning.setText(names.get(position).quaternary);
                TextView detail=v2.findViewById(R.id.detailTv);
                detail.setText(names.get(position).primary);
                // The first page gets no page-selected callback, so start its audio here, when
                // that page itself is built
                if(selectedIndex==0 && position==0){
                    releasePlayer();
                    playName(selectedIndex);
                }

                playButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        releasePlayer();
                        // Plays selectedIndex, which onPageSelected keeps equal to the page in
                        // view, not this page's own position.
                        playName(selectedIndex);
                    }
                });
                return v2;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // match.
                return view == o;
            }

            @Override
            public int getCount() {
                return names.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

        });


        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Kept in step so the play button replays the page now shown.
                selectedIndex = position;
                title.setText(names.get(position).tertiary);
                releasePlayer();
                playName(position);
            }
        });
        // Moving off page 0 fires onPageSelected, which starts that clip; opening on page 0 fires
        // nothing, which is why instantiateItem starts it.
        pager.setCurrentItem(selectedIndex);

    }

    public void playName(int selectedIndex) {
        // Clip resources are named by 1-based index, so index 0 loads "a_1"; every name index
        // needs a matching raw resource.
        player = MediaPlayer.create(activity, activity.getResources().getIdentifier("a_" + (selectedIndex + 1), "raw", activity.getPackageName()));
        player.setOnPreparedListener(mediaPlayer -> player.start());

    }

    /**
     * Stops only a playing clip, then releases and clears the field, so calling it again or with
     * no player does nothing.
     */
    public void releasePlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }


}
