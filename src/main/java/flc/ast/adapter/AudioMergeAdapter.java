/*
 * A ListView adapter over itemList that builds each track's row the first time it is shown and
 * then keeps returning that same row, so every AudioItem keeps its own view and timeline. addItem
 * appends a track and redraws the list. The play key on a row pauses the main player and, if
 * curAudioPlayer has been set, plays that track's file on it.
 */
package flc.ast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.view.StkAudioTrackView;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.utils.MediaUtil;

/**
 * The tracks to join or mix, each a row with its name, its own timeline to trim it and a play key
 * that pauses the main player and plays the track on curAudioPlayer.
 */
public class AudioMergeAdapter extends BaseAdapter {
    public final List<AudioItem> itemList = new ArrayList<>();
    /**
     * Set from outside; while it is null, the play key only pauses the main player.
     */
    public AudioPlayerImpl curAudioPlayer;
    private final AudioPlayerImpl mAudioPlayer;

    public static class AudioItem {
        public final String path;
        public StkAudioTrackView trackView;
        /**
         * The inflated row, null until getView first shows this item; convertView is ignored and
         * rows are cached per item instead, so a trim made on a row's timeline survives scrolling.
         */
        View row;

        AudioItem(String path) {
            this.path = path;
        }
    }

    public AudioMergeAdapter(AudioPlayerImpl audioPlayer) {
        mAudioPlayer = audioPlayer;
    }

    public void addItem(String path) {
        itemList.add(new AudioItem(path));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public AudioItem getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AudioItem item = itemList.get(position);
        if (item.row == null) {
            item.row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_merge, parent, false);
            ((TextView) item.row.findViewById(R.id.tvMergeName)).setText(FileUtils.getFileName(item.path));
            item.trackView = item.row.findViewById(R.id.mergeTrackView);
            // The timeline is sized once, from the file's duration read at first bind.
            item.trackView.setDuration(MediaUtil.getDuration(item.path));
            item.row.findViewById(R.id.ivMergePlay).setOnClickListener(v -> {
                mAudioPlayer.pause();
                if (curAudioPlayer != null) {
                    curAudioPlayer.play(item.path);
                }
            });
        }
        return item.row;
    }
}
