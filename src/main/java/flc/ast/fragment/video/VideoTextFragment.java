/*
 * Text panel of the video editor. Confirm copies the typed text into the activity's shared text
 * sticker view, and a grid of twelve colors sets its text color, with tmpPos tracking the selected
 * entry. applyTextVideo hides the helper box and starts TextVideoTask, which snapshots the sticker
 * view and overlays it on the video using the videoWidth and videoHeight captured in onShow.
 * backToMain clears the color selection, hides the keyboard and the sticker view, and restarts
 * playback from the main path.
 */
package flc.ast.fragment.video;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.view.TextStickerView;

import flc.ast.activity.VideoEditActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.databinding.FragmentVideoTextBinding;
import flc.ast.fragment.photo.ColorListHelper;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class VideoTextFragment extends BaseEditVideoFragment<FragmentVideoTextBinding> {

    public static final int INDEX = 5;

    /**
     * Looked up in initView and used by isInputMethodShow and hideInput.
     */
    private InputMethodManager imm;
    private ColorAdapter mColorAdapter;
    int videoHeight;
    int videoWidth;
    TextStickerView mTextStickerView;
    private List<ColorBean> mColorBeanList;
    /**
     * Index of the selected color. Each change unmarks the entry at the old index before marking
     * the new one.
     */
    private int tmpPos;

    public static VideoTextFragment newInstance() {
        return new VideoTextFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_text;
    }

    @Override
    public void initView() {
        imm = (InputMethodManager) getActivity().getSystemService("");
        mTextStickerView = mVideoEditActivity.mTextStickerView;
        mColorBeanList = new ArrayList<>();
        // Starts at 0, so the first color is the one getColorData marks.
        tmpPos = 0;
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        mColorAdapter = new ColorAdapter();
        mDataBinding.recyclerView.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    /**
     * Twelve entries are added in order. The color at tmpPos (0 on first load) is marked selected
     * before the list reaches the adapter.
     */
    private void getColorData() {
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        mColorBeanList.get(tmpPos).setSelected(true);
        mColorAdapter.setList(mColorBeanList);
    }

    @Override
    public void initData() {
        getColorData();
        onShow();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only this id is handled; other clicks do nothing.
        if (id == R.id.tvPicTextConfirm) {
            // hide the soft keyboard; when nothing has focus, focus a hidden EditText first
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View focusView = window.getCurrentFocus();
                    if (focusView == null) {
                        View decorView = window.getDecorView();
                        // Once added, the tagged EditText is found again on later calls instead of
                        // a new one being added.
                        focusView = decorView.findViewWithTag("");
                        if (focusView == null) {
                            focusView = new EditText(window.getContext());
                            focusView.setTag("");
                            ((ViewGroup) decorView).addView(focusView, 0, 0);
                        }
                        focusView.requestFocus();
                    }
                    InputMethodManager inputManager = (InputMethodManager) Utils.getApp().getSystemService("");
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                    }
                }
            }
            // Empty input leaves the sticker text unchanged and only shows a hint.
            if (TextUtils.isEmpty(mDataBinding.etText.getText().toString())) {
                ToastUtils.showShort(R.string.et_text_content_tips);
                return;
            }
            mTextStickerView.setText(mDataBinding.etText.getText().toString());
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unmarks the previous entry, marks the new one and refreshes every row. For example,
        // moving from 0 to 3 clears entry 0 and highlights entry 3.
        mColorAdapter.getItem(tmpPos).setSelected(false);
        mColorAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mColorAdapter.notifyDataSetChanged();
        // The text color comes from the tapped entry's color string.
        mTextStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(position).getColor()));
    }

    public boolean isInputMethodShow() {
        // Reports whether the input method is active; hideInput uses this as one of its
        // conditions.
        return imm.isActive();
    }

    public void hideInput() {
        // Needs an attached activity, a focused view and an active input method; otherwise nothing
        // happens.
        if (getActivity() != null && getActivity().getCurrentFocus() != null && isInputMethodShow()) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void applyTextVideo() {
        if (mVideoEditActivity.mVideoView.isInPlayingState()) {
            mVideoEditActivity.mVideoView.onVideoPause();
        }
        String applyTip = getString(R.string.video_text_loading);
        showDialog(applyTip + "");
        /*去掉微调框*/
        mTextStickerView.setShowHelpBox(false);
        // The helper box must be off before the task runs, because doBackground turns the whole
        // view into the image burned into the video.
        RxUtil.create(new TextVideoTask(this));
    }

    @Override
    public void backToMain() {
        // Unmarking here pairs with onShow marking entry 0 again, so when the panel reopens, only
        // the first color appears selected.
        mColorAdapter.getItem(tmpPos).setSelected(false);
        hideInput();
        mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainPath(), true, "");
        mVideoEditActivity.mVideoView.setSeekOnStart(1);
        mVideoEditActivity.mVideoView.startPlayLogic();
        mVideoEditActivity.mode = VideoEditActivity.MODE_NONE;
        // Hidden here and shown again in onShow.
        mTextStickerView.setVisibility(View.GONE);
        mVideoEditActivity.showFunc();
    }

    @Override
    public void onShow() {
        // The reset is skipped while the adapter is still null.
        if (mColorAdapter != null) {
            tmpPos = 0;
            mColorAdapter.getItem(tmpPos).setSelected(true);
            mColorAdapter.notifyDataSetChanged();
        }
        // Captured on each opening, so TextVideoTask sizes its overlay to the current video.
        videoHeight = mVideoEditActivity.mVideoView.getCurrentVideoHeight();
        videoWidth = mVideoEditActivity.mVideoView.getCurrentVideoWidth();
        mTextStickerView.setVisibility(View.VISIBLE);
        /*TextStickerView 和 VideoView onLayoutChange*/
        mVideoEditActivity.mVideoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Each layout pass of the video view copies its width and height onto the text
                // sticker view, which lets TextVideoTask stretch the snapshot over the full frame.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTextStickerView.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mTextStickerView.setLayoutParams(layoutParams);
            }
        });
        mVideoEditActivity.mode = VideoEditActivity.MODE_TEXT;
        // Each time the panel opens, focus leaves the input and the text color is set again.
        mDataBinding.etText.clearFocus();
        mTextStickerView.setTextColor(Color.parseColor(""));
    }
}
