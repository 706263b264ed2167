package flc.ast.activity.change;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.adapter.SimpleBitmapPool;

import flc.ast.BaseAc;
import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.adapter.PhotoAdapter;
import flc.ast.databinding.ActivityChangeResultBinding;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

/**
 * Preview screen for a conversion result: a swipeable list of page images when "type" is true, or
 * a single PDF otherwise. Saving writes the result under ChangeRecord, named by the "title" extra.
 */
public class ChangeResultActivity extends BaseAc<ActivityChangeResultBinding> {
    private boolean mPdf2ImgType;
    private PhotoAdapter mPhotoAdapter;
    public List<String> mPhotoList;
    private String mPdfPath;
    private ViewPagerLayoutManager mLayoutManager;
    private String mRandomName;

    @Override
    public int onCreate() {
        return R.layout.activity_change_result;
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        mRandomName = getIntent().getStringExtra("title");
        mPdf2ImgType = getIntent().getBooleanExtra("type", false);
        mPdfPath = getIntent().getStringExtra("path");
        // The two views are exclusive: one is VISIBLE and the other GONE. onDestroy checks the
        // same flag to know whether a PDF adapter was installed.
        if (mPdf2ImgType) {
            mDataBinding.pdfViewPager.setVisibility(View.GONE);
            mDataBinding.photoLayout.setVisibility(View.VISIBLE);
            mPhotoList = getIntent().getStringArrayListExtra("data");
            // If the list is null or empty, the screen closes and returns before any view or
            // listener is wired, so the image branch never runs with that list.
            if (CollectionUtils.isEmpty(mPhotoList)) {
                onBackPressed();
                return;
            }
            // The counter starts on the first page, e.g. "1/5" for five images.
            mDataBinding.tvPageNum.setText(new StringBuilder("1/").append(mPhotoList.size()).toString());
            mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.HORIZONTAL);
            mDataBinding.rvPhoto.setLayoutManager(mLayoutManager);
            mPhotoAdapter = new PhotoAdapter();
            mDataBinding.rvPhoto.setAdapter(mPhotoAdapter);
            mPhotoAdapter.setList(mPhotoList);
            mLayoutManager.setOnViewPagerListener(new com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener() {
                @Override
                public void onPageRelease(boolean isNext, int position) {

                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    // onPageSelected reports the page that settled (onPageRelease the page that left). position is
                    // zero-based, so the third of five pages shows "3/5".
                    mDataBinding.tvPageNum.setText(new StringBuilder().append(position + 1).append("/").append(mPhotoList.size()));
                }

                @Override
                public void onInitComplete() {

                }
            });
        } else {
            PDFPagerAdapter pdfPagerAdapter = new PDFPagerAdapter(mContext, mPdfPath);
            mDataBinding.pdfViewPager.setVisibility(View.VISIBLE);
            mDataBinding.pdfViewPager.setAdapter(pdfPagerAdapter);
            mDataBinding.photoLayout.setVisibility(View.GONE);
        }
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        // A tap that FastClickUtil flags as too fast is dropped before dispatch, so back and save
        // are not handled twice.
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            // All other clicks, ivSave included, are handed to BaseAc.
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            setFolderNameToSave();
        }
    }

    private void setFolderNameToSave(){
        if (mPdf2ImgType) {
            save2Folder(mRandomName);
        }else{
            savePdf2Record(mRandomName);
        }
    }

    /**
     * Every image goes into one folder named by the title, with the file name of its source path
     * appended. Two sources with the same file name target the same path.
     */
    private void save2Folder(String title) {
        String rootDir = PathUtils.getFilesPathExternalFirst() + "/ChangeRecord";
        String folderPath = rootDir + "/" + title;
        for (String photoPath : mPhotoList) {
            FileUtils.move(photoPath, new StringBuilder().append(folderPath).append("/").append(FileUtils.getFileName(photoPath)).toString());
        }
        ToastUtils.showShort(R.string.save_success);
        onBackPressed();
        ActivityUtils.finishActivity(Pdf2ImgActivity.class);
    }

    private void savePdf2Record(String title) {
        String rootDir = PathUtils.getFilesPathExternalFirst() + "/ChangeRecord";
        // The title is the base name and the source's extension is the suffix, e.g. title "doc1"
        // and suffix "pdf" give ChangeRecord/doc1.pdf.
        String pdfPath = new StringBuilder().append(rootDir + "/" + title).append(".").append(FileUtils.getFileExtension(mPdfPath)).toString();
        FileUtils.move(mPdfPath, pdfPath);
        ToastUtils.showShort(R.string.save_success);
        onBackPressed();
        ActivityUtils.finishActivity(ChooseAlbumActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the PDF branch created a PDFPagerAdapter, so the image branch has nothing to
        // release here.
        if (!mPdf2ImgType) {
            // Release the cached page bitmaps and the PDF renderer
            PDFPagerAdapter pdfPagerAdapter = (PDFPagerAdapter) mDataBinding.pdfViewPager.getAdapter();
            if (pdfPagerAdapter.bitmapContainer != null) {
                SimpleBitmapPool bitmapContainer = (SimpleBitmapPool) pdfPagerAdapter.bitmapContainer;
                // Only the first poolSize slots are walked. Each bitmap is recycled and its slot set to
                // null, so a recycled bitmap is not left in the container.
                for (int i = 0; i < bitmapContainer.poolSize; i++) {
                    if (bitmapContainer.bitmaps[i] != null) {
                        bitmapContainer.bitmaps[i].recycle();
                        bitmapContainer.bitmaps[i] = null;
                    }
                }
            }
            if (pdfPagerAdapter.renderer != null) {
                pdfPagerAdapter.renderer.close();
            }
        }
    }

    /**
     * Launch contract: type picks the branch. title names the saved output. path is read only when
     * type is false, and data only when type is true.
     */
    public static void start(Context context, boolean type, String title, String path, ArrayList<String> data) {
        Intent intent = IntentUtil.getIntent(context, ChangeResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

}
