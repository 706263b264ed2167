/*
 * Shows the saved image from the "path" extra with back and complete buttons. Both buttons close
 * the editing screens (PhotoEditActivity and ChooseAlbumActivity) through ActivityUtils and then
 * go back. Other clicks go to the base class, and rapid repeat taps are dropped.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.valtaza.file.transfer.ActivityLauncher;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicPreviewBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.utils.FastClickUtil;

public class PicPreviewActivity extends BaseAc<ActivityPicPreviewBinding> {
    private String mImgPath;

    public PicPreviewActivity() {
    }

    public static void start(Context context, String imgPath) {
        ActivityLauncher.start(context, PicPreviewActivity.class, "path", imgPath);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEv1Container);
        Intent intent = getIntent();
        mImgPath = intent.getStringExtra("path");
        getStatusBarDark(false);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivComplete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Glide loads straight from the file path, which is the public copy written by the
        // editor's save.
        Glide.with(this).load(mImgPath).into(mDataBinding.ivImg);

    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
            case R.id.ivComplete:
                // close the editing screens that led here before going back
                ActivityUtils.finishActivity(PhotoEditActivity.class);
                ActivityUtils.finishActivity(ChooseAlbumActivity.class);
                // With the editor and album screens already finished, going back returns to
                // whatever screen opened them.
                onBackPressed();
                break;
            default:
                super.onClick(v);
        }
    }
}
