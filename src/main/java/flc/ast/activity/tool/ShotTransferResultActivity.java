/*
 * Shows text passed in through the launching intent in an editable field and translates it into a
 * target language. The target starts as the first of a generated list of language codes and can be
 * changed in a language dialog. Loading the data, editing the text and picking a language each
 * call translate, which reads the field's current text and the shared mCurSelLanCode. A copy
 * button puts the translation on the clipboard.
 */
package flc.ast.activity.tool;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.file.transfer.ActivityLauncher;
import com.valtaza.translator.util.LanCodeUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShotTransferResultBinding;
import flc.ast.dialog.LanguageDialog;

import gzry.qxxt.tpxtl.R;

import java.util.List;

import stark.common.base.ResultCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.other.LanCode;
import stark.common.other.TranslateManager;
import stark.common.other.bean.TranslateRet;

public class ShotTransferResultActivity extends BaseAc<ActivityShotTransferResultBinding> {

    private static final int GEN_LAN_CODE_COUNT = 3;
    private String mTransferContent;
    /**
     * Target language for translate; while it is null, translate does nothing.
     */
    private LanCode mCurSelLanCode;


    private void showLanguageDialog() {
        LanguageDialog languageDialog = new LanguageDialog(mContext);
        // The dialog starts from the current language. On a pick, the target and its label are
        // updated before translating again, so the new request uses the new language.
        languageDialog.mCurSelLanCode = mCurSelLanCode;
        languageDialog.setListener(new LanguageDialog.LanguageSelectListener() {
            @Override
            public void onLanguageSelected(LanCode lanCode) {
                mCurSelLanCode = lanCode;
                mDataBinding.tvResultLan.setText(lanCode.getName());
                translate();
            }
        });
        languageDialog.show();
    }



    /**
     * Passes the text under the "content" key, the same key initView reads back.
     */
    public static void start(Context context, String content) {
        ActivityLauncher.start(context, ShotTransferResultActivity.class, "content", content);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shot_transfer_result;
    }

    /**
     * Skips the request when the field is empty or no target is set. The source is LanCode.AUTO,
     * so detecting the input language is left to the translator. A null result shows the callback
     * message as a toast and keeps the last translation.
     */
    private void translate() {
        String content = mDataBinding.etContent.getText().toString();
        if (!TextUtils.isEmpty(content) && null != mCurSelLanCode) {
            showDialog(getString(R.string.translating));
            TranslateManager.getInstance().translate(this, content, LanCode.AUTO, mCurSelLanCode, new ResultCallback() {
                @Override
                public void onResult(boolean result, String msg, @Nullable Object obj) {
                    TranslateRet ret = (TranslateRet) obj;
                    dismissDialog();
                    if (null != ret) {
                        mDataBinding.tvResult.setText(ret.getResult());
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {

        // If the list is null or empty, the target stays null and the following translate call
        // does nothing.
        List<LanCode> lanCodeList = LanCodeUtil.genLanCodes(GEN_LAN_CODE_COUNT);
        if (null != lanCodeList && lanCodeList.size() > 0) {
            mCurSelLanCode = lanCodeList.get(0);
        }
        translate();
    }

    @Override
    public void initView() {
        getStatusBarDark(true);
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivCopy.setOnClickListener(this);
        mTransferContent = getIntent().getStringExtra("content");
        mDataBinding.tvResultLan.setOnClickListener(this);
        // The field is filled before the watcher below is attached, so this setText does not start
        // a translation.
        mDataBinding.etContent.setText(mTransferContent);

        mDataBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit, even a single character, sends a new request with the whole field text.
            @Override
            public void afterTextChanged(Editable s) {
                // 输入发生变化
                translate();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivCopy:
                    // The text is trimmed before both the check and the copy, so whitespace-only
                    // text counts as nothing to copy.
                    if (TextUtils.isEmpty(mDataBinding.tvResult.getText().toString().trim())){
                        ToastUtils.showShort(R.string.no_content_copy_tips);
                    } else {
                        ClipboardUtils.copyText(mDataBinding.tvResult.getText().toString().trim());
                    }
                    break;
                case R.id.tvBack:
                    onBackPressed();
                    break;
                case R.id.tvResultLan:
                    showLanguageDialog();
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }
}
