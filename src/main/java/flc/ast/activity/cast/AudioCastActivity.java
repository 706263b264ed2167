/*
 * Loads the device's audio list through RxUtil.create, shows it in a single-choice list, and keeps
 * the chosen row's index and path in fields. initData starts the load, and accept fills the
 * adapter created in initView. A row click moves the selected flag, stores the path and reveals
 * the bottom bar. Confirm passes that one path to StandInTv.cast and goes back.
 */
package flc.ast.activity.cast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import device.cast.StandInTv;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioCastAdapter;
import flc.ast.databinding.ActivityAudioCastBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Collections;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Lists device audio as a single-choice list. Choosing an item shows the bottom bar with the
 * confirm button, which hands the chosen path to the TV and returns.
 */
public class AudioCastActivity extends BaseAc<ActivityAudioCastBinding> {

    /**
     * Path of the most recently clicked row. It is set only in onItemClickCallback and read by the
     * confirm click.
     */
    private String mSelPath;
    private AudioCastAdapter mAudioAdapter;
    /**
     * Index of the row that carries the selected flag. It starts at 0, so the first click clears
     * row 0's flag before setting the new one. Clicking the same row twice clears and then sets
     * its flag, so the row stays selected.
     */
    private int mCurIndex = 0;


    private void getAudioData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List mediaEntities) {
                dismissDialog(800L);
                // A null or empty result hides the list and shows the no-data text. The adapter is
                // still handed the result below.
                if (mediaEntities == null || mediaEntities.size() == 0) {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                }
                if (mAudioAdapter != null) {
                    mAudioAdapter.setNewInstance(mediaEntities);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_cast;
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter = new AudioCastAdapter();
        mDataBinding.rvList.setAdapter(mAudioAdapter);
        mAudioAdapter.setOnItemClickListener(this);
        mDataBinding.tvTitle.setOnClickListener(this);
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mAudioAdapter.getItem(mCurIndex).setSelected(false);
        mAudioAdapter.getItem(position).setSelected(true);
        mCurIndex = position;
        // Two items changed their flag, so every row is redrawn rather than a single position.
        mAudioAdapter.notifyDataSetChanged();
        mSelPath = mAudioAdapter.getItem(position).getPath();
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
        mDataBinding.tvConfirm.setText(R.string.confirm_text);
    }


    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            // tvTitle acts as a back button. Other views, such as tvConfirm, go to super.onClick.
            // Every click is ignored while FastClickUtil.isFastClick() returns true.
            if (v.getId() == R.id.tvTitle) {
                onBackPressed();
                return;
            }
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvConfirm) {
            // The single chosen path is wrapped in a one-element list because StandInTv.cast takes
            // a list of paths.
            StandInTv.cast(Collections.singletonList(mSelPath));
            onBackPressed();
        }
    }

    @Override
    public void initData() {
        getAudioData();
    }
}
