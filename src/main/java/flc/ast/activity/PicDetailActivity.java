/*
 * Shows one image, loaded with Glide from the "path" extra, along with back, info, delete and edit
 * buttons. Clicks go through a fast-click filter in onClick, which handles back, info and delete
 * directly. Other ids, including edit, go to the base class's onClick, and onClickCallback opens
 * PhotoEditActivity on the same path. The info popup lists the file's name, size, location,
 * modified time and extension, and delete removes the file after confirmation.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.file.transfer.ActivityLauncher;
import com.zyyoona7.popup.EasyPopup;
import com.zyyoona7.popup.XGravity;
import com.zyyoona7.popup.YGravity;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicDetailBinding;
import flc.ast.dialog.DeleteDialog;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.utils.FastClickUtil;

public class PicDetailActivity extends BaseAc<ActivityPicDetailBinding> {

    private EasyPopup mEasyPopup;
    private String mPicPath;

    public PicDetailActivity() {
    }

    /**
     * The path is passed under the "path" key, which initView reads back.
     */
    public static void start(Context context, String imgPath) {
        ActivityLauncher.start(context, PicDetailActivity.class, "path", imgPath);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_detail;
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        Intent intent = getIntent();
        // If the extra is missing the path is null, and the info and delete actions then work on a
        // null path.
        mPicPath = intent.getStringExtra("path");
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivInfo.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);

    }

    @Override
    public void initData() {
        Glide.with(this).load(mPicPath).into(mDataBinding.ivImg);
    }

    @Override
    public void onClick(View v) {
        // A click that comes too soon after the previous one is dropped, so for example a double
        // tap on delete opens only one dialog.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.ivInfo:
                showInfoDialog();
                break;
            case R.id.ivDelete:
                showDeleteDialog();
                break;
            default:
                // ivEdit lands here, because onClick does not handle it itself.
                super.onClick(v);
        }
    }

    /**
     * On confirm, the file at the path is deleted, a toast shows, and the screen closes; if the
     * file stays, a failure toast shows instead. Cancelling does nothing.
     */
    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDeleteConfirmed() {
                // When delete returns false, only the failure toast shows and the screen stays
                // open.
                if (!FileUtils.delete(mPicPath)) {
                    ToastUtils.showShort(R.string.delete_failure_tips);
                    return;
                }
                ToastUtils.showShort(R.string.delete_success_tips);
                // Closing after a successful delete keeps this screen from showing a file that no
                // longer exists.
                onBackPressed();
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivEdit:
                PhotoEditActivity.start(mContext, mPicPath);
                break;
        }
    }

    private void showInfoDialog() {
        // A new popup is built on every tap and saved in mEasyPopup. It dims the screen behind it
        // to 40% and closes on an outside touch.
        EasyPopup popup = new EasyPopup();
        popup.setContentView(this, R.layout.dialog_img_info_style);
        popup.setFocusAndOutsideEnable(true);
        popup.setBackgroundDimEnable(true);
        popup.setDimValue(0.4F);
        popup.apply();
        mEasyPopup = popup;
        // The popup appears below the info button, centred on it. Its text views are looked up
        // after it is shown, from the layout set above.
        mEasyPopup.showAtAnchorView(mDataBinding.ivInfo, YGravity.BELOW, XGravity.CENTER, 0, 0);
        TextView tvName = mEasyPopup.findViewById(R.id.tvName);
        TextView tvSize = mEasyPopup.findViewById(R.id.tvSize);
        TextView tvLocation = mEasyPopup.findViewById(R.id.tvLocation);
        TextView tvDate = mEasyPopup.findViewById(R.id.tvDate);
        TextView tvFormat = mEasyPopup.findViewById(R.id.tvFormat);

        String name = FileUtils.getFileName(mPicPath);
        String size = FileUtils.getSize(mPicPath);
        // The last-modified time is formatted with a year-month-day hour:minute pattern.
        String date = TimeUtils.millis2String(FileUtils.getFileLastModified(mPicPath), "yyyy年MM月dd日 HH:mm");
        String format = FileUtils.getFileExtension(mPicPath);

        tvName.setText(name);
        tvSize.setText(size);
        // Marking the location view selected lets a long path scroll as a marquee, if the layout
        // enables that.
        tvLocation.setSelected(true);
        tvLocation.setText(mPicPath);
        tvDate.setText(date);
        tvFormat.setText(format);
    }
}
