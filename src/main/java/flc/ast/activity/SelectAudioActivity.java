/*
 * Lists the device's audio files so the user can pick one, then either returns the chosen path to
 * the caller or opens an audio tool screen for it, depending on the launch extras. A launcher
 * stores an integer "type" and a boolean "mode" in the intent. initView reads them and wires up
 * the list, and initData loads the audio on a background thread to fill the adapter. Each item tap
 * moves the single selection and records its path, and the confirm button then dispatches on the
 * stored type. The selected path stays empty until an item is tapped, which the confirm handler
 * checks.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.activity.audio.AudioChangeActivity;
import flc.ast.activity.audio.AudioClipsActivity;
import flc.ast.activity.audio.AudioFormatActivity;
import flc.ast.activity.audio.AudioMergeActivity;
import flc.ast.activity.audio.AudioMixActivity;
import flc.ast.activity.audio.AudioSpeedActivity;
import flc.ast.adapter.AudioAdapter;
import flc.ast.databinding.ActivitySelectAudioBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class SelectAudioActivity extends BaseAc<ActivitySelectAudioBinding> {

    private AudioAdapter mAudioAdapter;
    /**
     * Index of the item currently flagged as selected; it starts at 0, so the first tap clears
     * item 0's flag before marking the tapped item.
     */
    private int mCurIndex = 0;
    /**
     * Path of the last tapped audio item; null until a tap, and confirm refuses to continue while
     * it is empty.
     */
    private String mSelPath;
    /**
     * Launch type from the "type" extra: values 3 to 8 each pick a tool in selectAudioEdit, and
     * any other value makes confirm do nothing.
     */
    private int mEnterType;
    /**
     * Read from the "mode" extra; when true, types 3 and 6 hand the path back as a result instead
     * of opening a new screen.
     */
    private boolean mHasAgain;

    /**
     * Shows a loading dialog, runs MediaLoader.loadAudio in doBackground, and handles the list in
     * accept, where a null or empty list hides the recycler and shows the no-data text instead.
     */
    private void getAudioData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void accept(List audioEntities) {
                dismissDialog(800L);
                if (audioEntities == null || audioEntities.size() == 0) {
                    mDataBinding.rvAudio.setVisibility(View.GONE);
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvAudio.setVisibility(View.VISIBLE);
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                }
                // The adapter is created in initView, so it is guarded here before the loaded list
                // replaces the adapter's data.
                if (mAudioAdapter != null) {
                    mAudioAdapter.setNewInstance(audioEntities);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }
        });
    }

    /**
     * Maps type to screen: 3 mix, 4 clips, 5 speed, 6 merge, 7 format, 8 change. Each branch ends
     * with onBackPressed, so the picker closes after starting the next screen or setting its
     * result.
     */
    private void selectAudioEdit() {
        switch (mEnterType) {
            case 3:
                if (mHasAgain) {
                    // The path is returned under "data" with RESULT_OK, which a caller that used
                    // startForRet receives in its activity result.
                    Intent intent = new Intent();
                    intent.putExtra("data", mSelPath);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                } else {
                    AudioMixActivity.start(mContext, mSelPath);
                    onBackPressed();
                }
                break;
            case 4:
                AudioClipsActivity.start(mContext, mSelPath);
                onBackPressed();
                break;
            case 5:
                AudioSpeedActivity.start(mContext, mSelPath);
                onBackPressed();
                break;
            case 6:
                if (mHasAgain) {
                    Intent intent = new Intent();
                    intent.putExtra("data", mSelPath);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                } else {
                    AudioMergeActivity.start(mContext, mSelPath);
                    onBackPressed();
                }
                break;
            case 7:
                AudioFormatActivity.start(mContext, mSelPath);
                onBackPressed();
                break;
            case 8:
                AudioChangeActivity.start(mContext, mSelPath);
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Starts the picker without awaiting a result; type and hasBack travel as the "type" and
     * "mode" extras that initView reads.
     */
    public static void start(Context context, int type, boolean hasBack) {
        Intent intent = IntentUtil.getIntent(context, SelectAudioActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mode", hasBack);
        context.startActivity(intent);
    }

    /**
     * Same extras as start, but launched for a result under the given request code, so the "data"
     * extra set on confirm reaches the caller.
     */
    public static void startForRet(Activity activity, int type, boolean hasBack, int code) {
        Intent intent = IntentUtil.getIntent(activity, SelectAudioActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mode", hasBack);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_audio;
    }

    /**
     * Moves the single selection and records the path. Example: with item 0 selected, tapping
     * position 2 clears item 0, flags item 2, sets mCurIndex to 2, redraws the list and shows the
     * confirm bar.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mAudioAdapter.getItem(mCurIndex).setSelected(false);
        mAudioAdapter.getItem(position).setSelected(true);
        mCurIndex = position;
        mAudioAdapter.notifyDataSetChanged();

        mSelPath = mAudioAdapter.getItem(position).getPath();
        mDataBinding.flConfirm.setVisibility(View.VISIBLE);
        mDataBinding.tvConfirm.setText(R.string.confirm_text);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.flContainer);
        getStatusBarDark(true);
        // A missing extra yields 0, which matches no case in selectAudioEdit.
        mEnterType = getIntent().getIntExtra("type", 0);
        mHasAgain = getIntent().getBooleanExtra("mode", false);
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);

        mDataBinding.rvAudio.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter = new AudioAdapter();
        mDataBinding.rvAudio.setAdapter(mAudioAdapter);
        // The activity itself is the item listener, so taps arrive in onItemClickCallback.
        mAudioAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are dropped before any routing.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvTitle) {
            onBackPressed();
        } else {
            // Every other click, including the confirm button, goes to the base class handler.
            super.onClick(v);
        }
    }

    @Override
    public void initData() {
        getAudioData();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvConfirm) {
            // TextUtils.isEmpty treats null and "" alike, so confirming before any tap only shows
            // the hint toast.
            if (!TextUtils.isEmpty(mSelPath)) {
                selectAudioEdit();
            } else {
                ToastUtils.showShort(getText(R.string.please_first_choose_tips));
            }
        }
    }
}
