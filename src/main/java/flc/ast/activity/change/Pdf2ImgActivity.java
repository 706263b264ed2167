/*
 * Lists the PDF documents that MediaLoader finds, lets the user select one, and converts its pages
 * to images. getData loads documents of type "application/pdf" and either fills the adapter or
 * shows the empty image. A row tap moves the selected flag to that row and stores its path in
 * mChoosePath. tvConfirm then runs pdf2Img on that path, which drives a ProgressDialog from
 * PdfUtil's start and end callbacks. On success the image paths go to ChangeResultActivity under a
 * generated name.
 */
package flc.ast.activity.change;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pdf.lib.model.IPdf2ImgListener;
import com.valtaza.pdf.lib.model.PdfUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.PdfAdapter;
import flc.ast.databinding.ActivityPdf2ImgBinding;
import flc.ast.dialog.ProgressDialog;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class Pdf2ImgActivity extends BaseAc<ActivityPdf2ImgBinding> {
    private PdfAdapter mPdfAdapter;
    /**
     * Empty until a row is tapped; the confirm handler refuses to convert while it is empty.
     */
    private String mChoosePath;
    /**
     * Row holding the selected flag; it starts at 0, so the first tap clears row 0's flag even if
     * it was never set.
     */
    private int mCurrentIndex = 0;
    private ProgressDialog mProgressDialog;

    private void getData() {
        showDialog(getString(R.string.load_ing_text));
        List<String> docTypes = new ArrayList<>();
        docTypes.add("application/pdf");
        // A raw List is used because loadDoc's result goes straight into the adapter.
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                emitter.onNext(MediaLoader.loadDoc(docTypes));
            }

            @Override
            public void accept(List pdfFileBeans) {
                if (!CollectionUtils.isEmpty(pdfFileBeans)) {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.ivNotData.setVisibility(View.GONE);
                    mPdfAdapter.setList(pdfFileBeans);
                }else{
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.ivNotData.setVisibility(View.VISIBLE);
                }
                // The loading dialog from showDialog is closed in both branches.
                dismissDialog(500L);
            }
        });
    }

    private void pdf2Img(String choosePath) {
        // Each run restarts the dialog's bar at 0 out of 100.
        mProgressDialog.show();
        mProgressDialog.sbProgress.setMax(100);
        mProgressDialog.sbProgress.setProgress(0);
        PdfUtil.pdf2Img(choosePath, new IPdf2ImgListener() {
            @Override
            public void onStart() {
                // nextInt(51) gives 0 to 50, a partial value held until onEnd sets 100.
                int anInt = new Random().nextInt(51);
                mProgressDialog.sbProgress.setProgress(anInt);
            }

            @Override
            public void onEnd(int numImg, List<String> pathList) {
                dismissDialog();
                mProgressDialog.sbProgress.setProgress(100);
                // The full bar stays visible for 800 ms before the dialog closes and the result is
                // shown or the toast appears.
                mProgressDialog.sbProgress.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                        // An empty or null path list means no page images were produced.
                        if (!CollectionUtils.isEmpty(pathList)){
                            Random random = new Random();
                            // The pattern yyyyMMddHHmm is year, month, day, hour and minute. It is
                            // followed by an underscore and a number from 0 to 999.
                            String replaceName = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmm") + "_" + random.nextInt(1000);
                            ChangeResultActivity.start(mContext, true, replaceName, "",(ArrayList<String>) pathList);
                        }else {
                            ToastUtils.showShort(R.string.pdf_no_photo_hint);
                        }
                    }
                }, 800);
            }
        });
    }

    @Override
    public void initData() {
       getData();
    }

    @Override
    public void initView() {
        getStatusBarDark(true);
        mDataBinding.tvTitle.setOnClickListener(this);
        mProgressDialog = new ProgressDialog(mContext);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mPdfAdapter = new PdfAdapter();
        mDataBinding.rvList.setAdapter(mPdfAdapter);
        mPdfAdapter.setOnItemClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pdf2_img;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvTitle:
                onBackPressed();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvConfirm) {
            if (!TextUtils.isEmpty(mChoosePath)) {
                pdf2Img(mChoosePath);
            } else {
                ToastUtils.showShort(R.string.please_choose_file_first_hint);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old row's flag is cleared before the new one is set, and the full refresh redraws
        // both rows.
        mPdfAdapter.getItem(mCurrentIndex).setSelected(false);
        mPdfAdapter.getItem(position).setSelected(true);
        mPdfAdapter.notifyDataSetChanged();
        mCurrentIndex = position;
        mChoosePath = mPdfAdapter.getItem(position).getPath();
        // The bottom bar with the confirm button appears only after a first selection.
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
        mDataBinding.tvConfirm.setText(R.string.confirm_text);
    }
}
