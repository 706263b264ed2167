/*
 * Shows a three-column grid of voice effects plus speed and pitch seek bars, all driving audio
 * state kept on the hosting AudioChangeActivity (mOriginalPath, mVocalSoundPath, mAudioPlayer,
 * mSpeed, mPitch). Tapping an unselected effect renders the original recording through FmodSound
 * into a temporary WAV on a background thread and plays the result; tapping the selected effect
 * again clears the rendered path and plays the original. The seek bars map integer progress to
 * float multipliers and push them to the activity and, when one exists, its player. getVoiceData
 * fills the adapter created in initView, so the adapter must exist before it runs.
 */
package flc.ast.fragment.audio;


import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demon.fmodsound.FmodSound;

import flc.ast.activity.audio.AudioChangeActivity;
import flc.ast.adapter.VocalAdapter;
import flc.ast.bean.VocalSoundBean;
import flc.ast.databinding.FragmentChangeVoiceBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ChangeVoiceFragment extends BaseNoModelFragment<FragmentChangeVoiceBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Fixed list of effect entries built once in getVoiceData and handed to the adapter.
     */
    private List<VocalSoundBean> mVocalSoundBeanList = new ArrayList<>();
    private VocalAdapter mVocalSoundAdapter;

    /**
     * Speed and pitch multipliers; 1.0 is the starting value for both and is mirrored into the
     * activity when a bar is moved by the user.
     */
    private float mSpeed = 1.0f;
    private float mPitch = 1.0f;
    /**
     * Position of the last tapped effect, or -1 before any tap, used to clear the earlier choice
     * when a different one is picked.
     */
    private int mChooseIndex = -1;

    @Override
    public int onCreate() {
        return R.layout.fragment_change_voice;
    }

    @Override
    public void initView() {
        mDataBinding.rvVocal.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mVocalSoundAdapter = new VocalAdapter();
        mDataBinding.rvVocal.setAdapter(mVocalSoundAdapter);

        // The fragment itself receives item taps through onItemClickCallback.
        mVocalSoundAdapter.setOnItemClickListener(this);

        mDataBinding.sbTone.setOnSeekBarChangeListener(this);
        mDataBinding.sbSpeed.setOnSeekBarChangeListener(this);

        // Speed progress 0..15 maps to 0.5..2.0 and pitch progress 0..19 maps to 0.1..2.0, both in
        // steps of 0.1, matching the formulas in onProgressChanged.
        int vSpeedMax = 15, vPitchMax = 19;
        mDataBinding.sbSpeed.setMax(vSpeedMax);
        mDataBinding.sbTone.setMax(vPitchMax);

        // Inverts those formulas for the starting values: speed (1.0 - 0.5) * 10 = 5 and pitch
        // (1.0 - 0.1) * 10 = 9; being set from code, these do not update the labels, because
        // onProgressChanged ignores non-user changes.
        mDataBinding.sbSpeed.setProgress(Math.round((mSpeed - 0.5f) * 10));
        mDataBinding.sbTone.setProgress(Math.round((mPitch - 0.1f) * 10));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        final VocalSoundBean vocalSoundBean = mVocalSoundAdapter.getItem(position);
        // A second tap on the selected effect turns it off and goes back to the unprocessed
        // recording.
        if (vocalSoundBean.isSelected()) {
            vocalSoundBean.setSelected(false);
            ((AudioChangeActivity) mContext).mAudioPlayer.play(((AudioChangeActivity) mContext).mOriginalPath);
            ((AudioChangeActivity) mContext).mVocalSoundPath = "";
            TextUtils.isEmpty(((AudioChangeActivity) mContext).mVocalSoundPath);
        } else {
            // Only one effect stays selected: a different, earlier choice is cleared before the
            // new one is marked.
            if (mChooseIndex != position && mChooseIndex != -1) {
                mVocalSoundAdapter.getItem(mChooseIndex).setSelected(false);
            }
            vocalSoundBean.setSelected(true);
            // The loading dialog stays up until the background result arrives in accept, which
            // dismisses it on both outcomes.
            showDialog(getString(R.string.convert_loading1));
            RxUtil.create(new RxUtil.Callback() {
                @Override
                public void doBackground(ObservableEmitter emitter) {
                    ((AudioChangeActivity) mContext).mVocalSoundPath = FileUtil.generateFilePathByName("/" + "tmpFolder", "tmpVocal.wav");
                    // Every conversion writes to the same tmpVocal.wav path, so a new effect
                    // overwrites the previous rendering; the emitted integer is saveSound's status
                    // code.
                    emitter.onNext(FmodSound.INSTANCE.saveSound(((AudioChangeActivity) mContext).mOriginalPath, vocalSoundBean.getVocalSoundType(), ((AudioChangeActivity) mContext).mVocalSoundPath));
                }

                @Override
                public void accept(Object o) {
                    // Zero means the render succeeded and the new file is played; any other value
                    // undoes the selection and clears the path so nothing points at a bad file.
                    int result = (int) o;
                    if (result == 0) {
                        ToastUtils.showShort(R.string.convert_success);
                        dismissDialog();
                        ((AudioChangeActivity) mContext).mAudioPlayer.play(((AudioChangeActivity) mContext).mVocalSoundPath);
                    } else {
                        dismissDialog();
                        ToastUtils.showShort(R.string.convert_fail);
                        vocalSoundBean.setSelected(false);
                        ((AudioChangeActivity) mContext).mVocalSoundPath = "";
                        // Runs after the lines at the end of onItemClickCallback have already set
                        // the adapter position, so on failure it overrides that position to -1.
                        mVocalSoundAdapter.selectedPosition = -1;
                        mVocalSoundAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        // Reached by both branches right after the tap, before any background result, so the
        // adapter highlight follows the tapped position immediately.
        mChooseIndex = position;
        mVocalSoundAdapter.selectedPosition = mChooseIndex;
        mVocalSoundAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        getVoiceData();
    }

    private void getVoiceData() {
        String[] vocalSoundNameList = getResources().getStringArray(R.array.vocal_sound_list);
        // Each entry pairs an icon, the integer effect type passed to FmodSound.saveSound, and the
        // name at the same index of the vocal_sound_list string array, which therefore needs at
        // least six items.
        mVocalSoundBeanList.add(new VocalSoundBean(R.drawable.ali, 3, vocalSoundNameList[0]));
        mVocalSoundBeanList.add(new VocalSoundBean(R.drawable.acx, 2, vocalSoundNameList[1]));
        mVocalSoundBeanList.add(new VocalSoundBean(R.drawable.ahh, 6, vocalSoundNameList[2]));
        mVocalSoundBeanList.add(new VocalSoundBean(R.drawable.agx, 1, vocalSoundNameList[3]));
        mVocalSoundBeanList.add(new VocalSoundBean(R.drawable.akb, 7, vocalSoundNameList[4]));
        mVocalSoundBeanList.add(new VocalSoundBean(R.drawable.akl, 5, vocalSoundNameList[5]));
        mVocalSoundAdapter.setList(mVocalSoundBeanList);
        mVocalSoundAdapter.selectedPosition = mChooseIndex;
        mVocalSoundAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both bars share this listener, so the view id decides which multiplier is updated.
        switch (seekBar.getId()) {
            case R.id.sbSpeed: {
                if (!fromUser) {
                    return;
                }
                // Example: progress 7 gives 0.5 + 0.7 = 1.2x speed, stored locally and on the
                // activity so later playback can read it.
                mSpeed = 0.5f + 0.1f * progress;
                ((AudioChangeActivity) mContext).mSpeed = mSpeed;
                mDataBinding.tvSpeed.setText(new StringBuilder("").append(String.format("", mSpeed)).toString());
                // The player may not exist yet; the stored speed is still kept in that case.
                if (((AudioChangeActivity) mContext).mAudioPlayer != null) {
                    ((AudioChangeActivity) mContext).mAudioPlayer.setSpeed(mSpeed);
                }
                break;
            }
            case R.id.sbTone: {
                if (!fromUser) {
                    return;
                }
                // Example: progress 14 gives 0.1 + 1.4 = 1.5x pitch.
                mPitch = 0.1f + 0.1f * progress;
                ((AudioChangeActivity) mContext).mPitch = mPitch;
                mDataBinding.tvTone.setText(new StringBuilder("").append(String.format("", mPitch)).toString());
                if (((AudioChangeActivity) mContext).mAudioPlayer != null) {
                    ((AudioChangeActivity) mContext).mAudioPlayer.setPitch(mPitch);
                }
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
