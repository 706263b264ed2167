/*
 * Shows a bank card OCR result that arrives through two static fields. initData writes the bank
 * name and card number from sOcrBankCardRet into the text views and loads the image at sImgPath
 * with Glide. The copy button puts both values on the clipboard, each after its label. Both fields
 * must be set before the screen starts, because initData reads them with no null check.
 */
package flc.ast.activity.tool;

import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityBankResultBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.apis.base.OcrBankCardRet;
import stark.common.basic.utils.FastClickUtil;

public class BankResultActivity extends BaseAc<ActivityBankResultBinding> {

    public static String sImgPath;
    public static OcrBankCardRet sOcrBankCardRet;

    @Override
    public int onCreate() {
        return R.layout.activity_bank_result;
    }

    @Override
    public void initView() {
        getStatusBarDark(true);

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivCopy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.tvBankName.setText(sOcrBankCardRet.bank_name);
        mDataBinding.tvCardNumber.setText(sOcrBankCardRet.bank_card_number);
        Glide.with(this).load(sImgPath).into(mDataBinding.ivImg);
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that FastClickUtil reports as too quick, so a double tap copies or goes
        // back only once.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivCopy) {
            ClipboardUtils.copyText(getString(R.string.bank_name_text) + sOcrBankCardRet.bank_name + "\n" + getString(R.string.card_num_text) + sOcrBankCardRet.bank_card_number);
            ToastUtils.showShort(R.string.copy_success_tips);
        } else if (id == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }
}
