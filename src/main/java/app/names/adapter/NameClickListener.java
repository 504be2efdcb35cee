/*
 * Handles a tap on a row of the names list, and the result depends on whether the full track is
 * playing. When the track is playing (playState 1), it jumps playback to the tapped name's start
 * offset, moves the highlight, scroll position and seekbar there, and restarts the timer and
 * list-sync runnables on the fragment's handler. When it is not playing, it opens an
 * AudioPreviewFragment on the tapped name. All state it touches lives in the NamesFragment, which
 * it reaches through the adapter.
 */
package app.names.adapter;

import android.os.Bundle;
import android.view.View;

import app.host.BaseFragment;
import app.names.ui.AudioPreviewFragment;
import app.names.ui.NamesAdapter;
import app.names.ui.NamesFragment;

public class NameClickListener implements View.OnClickListener {

    public final NameListAdapter.NameViewHolder holder;
    private final NameListAdapter adapter;

    public NameClickListener(NameListAdapter.NameViewHolder holder, NameListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final int position = holder.getAdapterPosition();
        // The cast holds for NamesAdapter; a listener attached by any other NameListAdapter
        // subclass would throw ClassCastException here.
        NamesAdapter namesAdapter = (NamesAdapter) adapter;

        NamesFragment context = namesAdapter.fragment;
        if (context.playState == 1) {
            context.selectedIndex = position;
            context.handler.removeCallbacks(context.trackSyncer);
            context.handler.post(context.trackSyncer);
            context.handler.removeCallbacks(context.trackSyncer);
            namesAdapter.fragment.mediaPlayer.pause();
            context.currentIndex = context.selectedIndex;
            context.adapter.setSelectedIndex(context.currentIndex);
            context.layoutManager.scrollToPosition(context.selectedIndex);
            // Moves past the tapped name so trackSyncer waits for the next name's offset instead
            // of re-highlighting this one, e.g. tapping row 4 seeks to timings[4] and leaves
            // currentIndex at 5.
            context.currentIndex++;
            // timings holds millisecond offsets into the full track, one per row, so the row
            // position indexes it directly.
            context.mediaPlayer.seekTo(context.timings[context.selectedIndex]);
            namesAdapter.fragment.mediaPlayer.start();
            namesAdapter.fragment.seekBar.setEnabled(true);
            context.seekBar.setProgress(context.selectedIndex);
            context.handler.removeCallbacks(context.timeUpdater);
            context.handler.post(context.timeUpdater);
            context.handler.removeCallbacks(context.trackSyncer);
            context.handler.postDelayed(context.trackSyncer, 0);
        } else {
            int INDEX_ = AudioPreviewFragment.DEFAULT_INDEX;
            Bundle bundle = new Bundle();
            AudioPreviewFragment fragment = new AudioPreviewFragment();
            fragment.setArguments(bundle);
            // AudioPreviewFragment reads these fields in onViewCreated, so they must be set before
            // the fragment is added.
            fragment.selectedIndex = position;
            fragment.names = context.items;
            BaseFragment.addFragment(context.activity, fragment);
        }

    }
}
