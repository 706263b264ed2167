package com.valtaza.video.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import java.io.File;

import gzry.qxxt.tpxtl.R;

/**
 * Plays a video for a result: "keep" returns RESULT_OK with the video's path as "path"; leaving
 * otherwise returns nothing, and deletes the video when the UiConfig says needDelVideo.
 */
public class VideoPlayerActivity extends Activity {
    private String mPath;
    private boolean mNeedDelVideo;

    public static void startForRet(Fragment fragment, String path, UiConfig uiConfig, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), VideoPlayerActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("needDelVideo", uiConfig.needDelVideo);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPath = getIntent().getStringExtra("path");
        mNeedDelVideo = getIntent().getBooleanExtra("needDelVideo", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button keep = new Button(this);
        keep.setText(R.string.pmu_keep_video);
        keep.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("path", mPath));
            mNeedDelVideo = false;
            finish();
        });
        root.addView(keep);
        setContentView(root);
        videoView.setVideoPath(mPath);
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNeedDelVideo && isFinishing()) {
            new File(mPath).delete();
        }
    }

    /** What the player screen does besides playing. */
    public static class UiConfig {
        /** Delete the video unless the user keeps it. */
        public boolean needDelVideo;
    }
}
