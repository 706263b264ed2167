/*
 * Builds a tool page with two five-column grids of feature tiles and sends each tap either to a
 * screen or to a camera-and-recognition flow. initView creates both adapters and registers the
 * fragment as their click listener, initData fills them, and onItemClickCallback picks enterFunc
 * or enterToolFunc by which adapter fired, so a tile's list index must match its switch case.
 * Camera features ask for permission, take a photo, save the first frame as a PNG and pass the
 * bitmap to a remote recognition API. Results reach the next screen through static fields on the
 * result activity, set just before that activity is started.
 */
package flc.ast.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.camera.kit.angle.AngleMeasureActivity;
import com.valtaza.camera.kit.height.AltimeterDefActivity;
import com.valtaza.camera.kit.id.TakePicCallback;
import com.valtaza.imgocr.ImgOcrEntry;
import com.valtaza.imgocr.api.OcrApi;
import com.valtaza.imgocr.api.OcrConfig;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.calculate.CalculatorActivity;
import flc.ast.activity.calculate.CiCalActivity;
import flc.ast.activity.calculate.HouseCalculatorActivity;
import flc.ast.activity.calculate.TaxCalculatorActivity;
import flc.ast.activity.calculate.UnitCalculatorActivity;
import flc.ast.activity.tool.BankResultActivity;
import flc.ast.activity.tool.IdResultActivity;
import flc.ast.activity.tool.PlantAndAnimRecResultActivity;
import flc.ast.activity.tool.ShotCameraFactory;
import flc.ast.activity.tool.ShotTransferCropActivity;
import flc.ast.activity.tool.VoiceRecActivity;
import flc.ast.activity.tool.VoiceTransferActivity;
import flc.ast.adapter.TabAdapter;
import flc.ast.bean.FuncBean;
import flc.ast.databinding.FragmentToolBinding;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.apis.ApiManager;
import stark.common.apis.base.OcrBankCardRet;
import stark.common.apis.base.OcrIdCardRet;
import stark.common.base.IReqRetCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * mDataBinding, mContext, showDialog, dismissDialog and startActivity(Class) are not declared
 * here, so they come from BaseNoModelFragment; onItemClickCallback receives taps from both grids.
 */
public class ToolFragment extends BaseNoModelFragment<FragmentToolBinding> {


    /**
     * Both adapters are created in initView and told apart by reference in onItemClickCallback, so
     * each must stay a distinct instance.
     */
    private TabAdapter mFuncAdapter;
    private TabAdapter mToolAdapter;

    /**
     * Rebuilt on every getFuncData or getToolData call; the index of each bean is the position
     * that the matching enter method switches on.
     */
    private List<FuncBean> mFuncBeans;
    private List<FuncBean> mToolBeans;

    /**
     * Only onGranted is overridden here, so a refused permission starts nothing from this code;
     * the picker is opened with the arguments false, 15 and 1 as given.
     */
    private void choosePicToWaterMark() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.water_mark_req_tips))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        ChooseAlbumActivity.start(mContext, false, 15, 1);
                    }
                }).request();
    }

    /**
     * Position is the tile index laid out in getFuncData, 0 through 9; any other value matches no
     * case and the tap does nothing.
     */
    private void enterFunc(int position) {
        switch (position) {
            case 0:
                //声音识别
                startActivity(VoiceRecActivity.class);
                break;
            case 1:
                //植物识别
                StkPermissionHelper.permission(Manifest.permission.CAMERA, "stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.plant_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                ShotCameraFactory.takePlant(mContext, new TakePicCallback() {
                                    @Override
                                    public void onResult(List<Bitmap> bitmaps) {
                                        // Only the first captured bitmap is used, so the callback
                                        // relies on the list being non-empty. The frame is written
                                        // to disk as a PNG so the result screen can load it by
                                        // path, while the in-memory bitmap goes to the API.
                                        String imgPath = FileUtil.generateFilePath("/tmpFolder", ".png");
                                        ImageUtils.save(bitmaps.get(0), imgPath, Bitmap.CompressFormat.PNG);
                                        identifyPlant(bitmaps.get(0), imgPath);
                                    }
                                });
                            }
                        })
                        .request();
                break;
            case 2:
                //动物识别
                StkPermissionHelper.permission(Manifest.permission.CAMERA, "stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.animal_rec_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                ShotCameraFactory.takeAnimal(mContext, new TakePicCallback() {
                                    @Override
                                    public void onResult(List<Bitmap> bitmaps) {
                                        // Same capture, save and hand-off as the plant case,
                                        // except the saved frame goes to identifyAnim.
                                        String imgPath = FileUtil.generateFilePath("/tmpFolder", ".png");
                                        ImageUtils.save(bitmaps.get(0), imgPath, Bitmap.CompressFormat.PNG);
                                        identifyAnim(bitmaps.get(0), imgPath);
                                    }
                                });
                            }
                        })
                        .request();
                break;
            case 3:
                //身份证识别
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                        .reqPermissionDesc(getString(R.string.id_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                ShotCameraFactory.takeIdCardN(mContext, new TakePicCallback() {
                                    @Override
                                    public void onResult(List<Bitmap> bitmaps) {
                                        String imgPath = FileUtil.generateFilePath("/tmpFolder", ".png");
                                        ImageUtils.save(bitmaps.get(0), imgPath, Bitmap.CompressFormat.PNG);
                                        // identifyIdCard takes the path first and the bitmap
                                        // second, the reverse of identifyPlant and identifyAnim.
                                        identifyIdCard(imgPath, bitmaps.get(0));
                                    }
                                });
                            }
                        })
                        .request();
                break;
            case 4:
                //银行卡识别
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                        .reqPermissionDesc(getString(R.string.bank_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                ShotCameraFactory.takeIdBankOne(mContext, new TakePicCallback() {
                                    @Override
                                    public void onResult(List<Bitmap> bitmaps) {
                                        String outPath = FileUtil.generateFilePath("/tmpFolder", ".png");
                                        ImageUtils.save(bitmaps.get(0), outPath, Bitmap.CompressFormat.PNG);
                                        // The saved path is passed along so BankResultActivity can
                                        // show the photo beside the recognised fields.
                                        identifyBankCard(outPath, bitmaps.get(0));
                                    }
                                });
                            }
                        })
                        .request();
                break;
            case 5:
                //语音翻译
                startActivity(VoiceTransferActivity.class);
                break;
            case 6:
                //拍照翻译
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                        .reqPermissionDesc(getString(R.string.shot_transfer_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                ShotCameraFactory.takeTransfer(mContext, new TakePicCallback() {
                                    @Override
                                    public void onResult(List<Bitmap> bitmaps) {
                                        // The bitmap is handed over in memory through a static
                                        // field instead of being saved, so this flow writes
                                        // nothing to tmpFolder.
                                        ShotTransferCropActivity.sBitmap = bitmaps.get(0);
                                        startActivity(ShotTransferCropActivity.class);
                                    }
                                });
                            }
                        })
                        .request();
                break;
            case 7:
                //图片水印
                choosePicToWaterMark();
                break;
            case 8:
                //角度测量
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                        .reqPermissionDesc(getString(R.string.angle_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // Angle measurement opens directly after the camera grant; no
                                // photo is taken from this fragment.
                                AngleMeasureActivity.start(getContext());
                            }
                        })
                        .request();
                break;
            case 9:
                //高度测量
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                        .reqPermissionDesc(getString(R.string.height_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // Builds an explicit intent with IntentUtil and starts it from the
                                // context rather than through the base-class startActivity helper.
                                Context context = getContext();
                                context.startActivity(IntentUtil.getIntent(context, AltimeterDefActivity.class));
                            }
                        })
                        .request();
                break;
        }
    }

    /**
     * Positions 0 to 4 follow the order of the beans added in getToolData; any other position does
     * nothing.
     */
    private void enterToolFunc(int position) {
        switch (position) {
            case 0:
                //计算器
                startActivity(CalculatorActivity.class);
                break;
            case 1:
                //房贷计算器
                startActivity(HouseCalculatorActivity.class);
                break;
            case 2:
                //个税计算器
                startActivity(TaxCalculatorActivity.class);
                break;
            case 3:
                //单位换算器
                startActivity(UnitCalculatorActivity.class);
                break;
            case 4:
                startActivity(CiCalActivity.class);
                break;
        }
    }

    /**
     * Needs the func_title array to hold at least ten entries, and mFuncAdapter must already exist
     * from initView, since setList is called on it.
     */
    private void getFuncData() {
        String[] funcTitleArr = getResources().getStringArray(R.array.func_title);
        mFuncBeans = new ArrayList<>();
        mFuncBeans.add(new FuncBean(R.drawable.ayuyinshib, funcTitleArr[0], false));
        mFuncBeans.add(new FuncBean(R.drawable.azhiwushib, funcTitleArr[1], false));
        mFuncBeans.add(new FuncBean(R.drawable.adongwushib, funcTitleArr[2], false));
        mFuncBeans.add(new FuncBean(R.drawable.ashengfenzsb, funcTitleArr[3], false));
        mFuncBeans.add(new FuncBean(R.drawable.ayinghangkasb, funcTitleArr[4], false));
        mFuncBeans.add(new FuncBean(R.drawable.ayuyingfy, funcTitleArr[5], false));
        mFuncBeans.add(new FuncBean(R.drawable.apaizhaofany, funcTitleArr[6], false));
        mFuncBeans.add(new FuncBean(R.drawable.atupianshuiy, funcTitleArr[7], false));
        mFuncBeans.add(new FuncBean(R.drawable.ajiaoduceliang, funcTitleArr[8], false));
        mFuncBeans.add(new FuncBean(R.drawable.agaoduceliang, funcTitleArr[9], false));
        // setList replaces the adapter's whole contents, so calling this again shows one fresh set
        // of ten tiles, not twenty.
        mFuncAdapter.setList(mFuncBeans);
    }

    private void getToolData() {
        // Same pattern as getFuncData with five tool tiles; tool_title must hold at least five
        // entries.
        String[] funcTitleArr = getResources().getStringArray(R.array.tool_title);
        mToolBeans = new ArrayList<>();
        mToolBeans.add(new FuncBean(R.drawable.ajisuanqi, funcTitleArr[0], false));
        mToolBeans.add(new FuncBean(R.drawable.afangdaijisuan, funcTitleArr[1], false));
        mToolBeans.add(new FuncBean(R.drawable.ageshuijis, funcTitleArr[2], false));
        mToolBeans.add(new FuncBean(R.drawable.adanweijisuan, funcTitleArr[3], false));
        mToolBeans.add(new FuncBean(R.drawable.afulijisuan, funcTitleArr[4], false));
        mToolAdapter.setList(mToolBeans);
    }

    /**
     * Shows a progress dialog, calls the image API with this fragment as the first argument, and
     * decides in the callback whether to open the result screen or show a toast.
     */
    private void identifyAnim(Bitmap mBitmap, String imgPath) {
        showDialog(getString(R.string.recognize_ing));
        ApiManager.imgApi().identifyAnimal(this, mBitmap, new IReqRetCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                // The result is treated as a raw List; a null or empty list is reported the same
                // way as a failed call.
                List rets = (List) result;
                // Dismissed before any branching so the dialog closes on success, on empty results
                // and on failure alike.
                dismissDialog();
                if (success) {
                    if (rets != null && rets.size() != 0) {
                        PlantAndAnimRecResultActivity.sImgPath = imgPath;
                        PlantAndAnimRecResultActivity.sAnimRets = rets;
                        // PlantAndAnimRecResultActivity is shared by both recognitions, so the
                        // plant results are cleared; otherwise a list left from an earlier plant
                        // run could still be visible there.
                        PlantAndAnimRecResultActivity.sPlantRets = null;
                        startActivity(PlantAndAnimRecResultActivity.class);
                    } else {
                        ToastUtils.showShort(R.string.no_find_data);
                    }
                } else {
                    ToastUtils.showShort(R.string.no_find_data);
                }
            }
        });
    }

    private void identifyBankCard(String outPath, Bitmap bitmap) {
        showDialog(getString(R.string.recognize_ing));
        ApiManager.ocrApi().identifyBankCard(this, bitmap, new IReqRetCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                // On success the result is cast to OcrBankCardRet; only a non-null result is
                // stored for BankResultActivity, and every other path ends in the same toast.
                OcrBankCardRet ret = (OcrBankCardRet) result;
                dismissDialog();
                if (success) {
                    if (ret != null) {
                        BankResultActivity.sOcrBankCardRet = ret;
                        BankResultActivity.sImgPath = outPath;
                        startActivity(BankResultActivity.class);
                    } else {
                        ToastUtils.showShort(R.string.no_find_data);
                    }
                } else {
                    ToastUtils.showShort(R.string.no_find_data);
                }
            }
        });

    }

    private void identifyIdCard(String imgPath, Bitmap bitmap) {
        showDialog(getString(R.string.recognize_ing));
        // Shares the dismiss-then-branch pattern of the other recognitions, but adds a check of
        // the returned card number type before the result screen opens.
        ApiManager.ocrApi().identifyIdCard(this, bitmap, new IReqRetCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                OcrIdCardRet ret = (OcrIdCardRet) result;
                dismissDialog();
                if (success) {
                    if (ret != null) {
                        // The values -1, 0, 2, 3 and 4 each show their own toast and stop; any
                        // other value, for example 1, falls to default and opens the result
                        // screen.
                        switch (ret.idcard_number_type) {
                            case -1:
                                ToastUtils.showShort(R.string.id_empty_tips);
                                break;
                            case 0:
                                ToastUtils.showShort(R.string.id_illegal_tips);
                                break;
                            case 2:
                                ToastUtils.showShort(R.string.gender_birth_no_equals_tips);
                                break;
                            case 3: //出生日期和证件号码不一致
                                ToastUtils.showShort(R.string.id_birth_no_equals_tips);

                                break;
                            case 4: //性别和证件号码不一致
                                ToastUtils.showShort(R.string.id_gender_no_equals_tips);
                                break;
                            default:
                                // Both static fields are set before startActivity so
                                // IdResultActivity finds the result and the saved photo when it
                                // starts.
                                IdResultActivity.sIdCardRet = ret;
                                IdResultActivity.sImgPath = imgPath;
                                startActivity(IdResultActivity.class);
                                break;
                        }
                    } else {
                        ToastUtils.showShort(R.string.no_find_data);
                    }
                } else {
                    ToastUtils.showShort(R.string.no_find_data);
                }
            }
        });
    }

    private void identifyPlant(Bitmap mBitmap, String imgPath) {
        showDialog(getString(R.string.recognize_ing));
        // Mirrors identifyAnim but calls identifyPlant and fills the plant field instead.
        ApiManager.imgApi().identifyPlant(this, mBitmap, new IReqRetCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                List rets = (List) result;
                dismissDialog();
                if (success) {
                    if (rets != null && rets.size() != 0) {
                        PlantAndAnimRecResultActivity.sImgPath = imgPath;
                        PlantAndAnimRecResultActivity.sPlantRets = rets;
                        // Clears the animal results so the shared result screen holds only this
                        // run's plant list.
                        PlantAndAnimRecResultActivity.sAnimRets = null;
                        startActivity(PlantAndAnimRecResultActivity.class);
                    } else {
                        ToastUtils.showShort(R.string.no_find_data);
                    }
                } else {
                    ToastUtils.showShort(R.string.no_find_data);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initData() {
        // Both fill methods call setList on adapters created in initView, so this relies on
        // initView having run first.
        getFuncData();
        getToolData();
        AssertUtil.assertForEmpty("YOUR_APP_KEY", "The param appKey can not be empty.");
        AssertUtil.assertForEmpty("YOUR_APP_SECRET", "The param appSecret can not be empty.");
        // This replaces the static ImgOcrEntry.sOcrApi each time initData runs, so the last fragment
        // to initialise decides the OCR client.
        OcrConfig config = new OcrConfig(1, "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
        // OcrApi is built from an OcrConfig holding the numeric argument 1 and two key strings.
        ImgOcrEntry.sOcrApi = new OcrApi(config);
    }

    @Override
    public void initView() {
        // Shown only when UserSysEventProxy reports user-system support; otherwise GONE, so it
        // also takes no layout space.
        mDataBinding.a.setVisibility(UserSysEventProxy.getInstance().supportUserSys() ? View.VISIBLE : View.GONE);
        mDataBinding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only when onPayOk receives true; a false result shows nothing.
                UserSysEventProxy.getInstance().payEvent(getActivity(), new IUserSysEvent.IPayEventCallback() {
                    @Override
                    public void onPayOk(boolean b) {
                        if (b) {
                            ToastUtils.showShort(R.string.has_vip_tips);
                        }
                    }
                });
            }
        });

        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setSystemStatusTextColor(true, getActivity());
        // Five columns per grid: the ten function tiles fill two rows of five, and the five tool
        // tiles fill exactly one row.
        mDataBinding.rvFunc.setLayoutManager(new GridLayoutManager(mContext, 5));
        mFuncAdapter = new TabAdapter();
        mDataBinding.rvFunc.setAdapter(mFuncAdapter);
        // The fragment itself is the listener for both grids, so one callback handles every tap
        // and must tell the adapters apart.
        mFuncAdapter.setOnItemClickListener(this);

        mDataBinding.rvTool.setLayoutManager(new GridLayoutManager(mContext, 5));
        mToolAdapter = new TabAdapter();
        mDataBinding.rvTool.setAdapter(mToolAdapter);
        mToolAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the folder under PathUtils.getFilesPathExternalFirst() is
        // emptied; deleteAllInDir removes the folder's contents but keeps the folder.
        super.onDestroyView();
        // Remove the temporary images saved for recognition
        String tmpFolder = PathUtils.getFilesPathExternalFirst() + "/tmpFolder";
        FileUtils.deleteAllInDir(tmpFolder);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Compares by reference to the stored adapters; a tap from an adapter that is neither of
        // them is ignored.
        if (adapter == mFuncAdapter) {
            enterFunc(position);
        } else if (adapter == mToolAdapter) {
            enterToolFunc(position);
        }
    }
}
