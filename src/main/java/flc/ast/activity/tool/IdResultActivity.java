/*
 * Displays an ID card OCR result that arrives through the static sImgPath and sIdCardRet. initView
 * copies each recognized field into its text view and turns a null words value into an empty
 * string. initData loads the captured image. The copy button writes six fields to the clipboard,
 * one labelled line each. sIdCardRet and the field objects in its words_result must be set before
 * the screen starts.
 */
package flc.ast.activity.tool;

import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityIdResultBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.apis.base.OcrIdCardRet;
import stark.common.basic.utils.FastClickUtil;

public class IdResultActivity extends BaseAc<ActivityIdResultBinding> {

    public static String sImgPath;
    public static OcrIdCardRet sIdCardRet;

    @Override
    public int onCreate() {
        return R.layout.activity_id_result;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        getStatusBarDark(true);

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivCopy.setOnClickListener(this);
        // Only the words value is null-checked. The field objects such as name and gender are read
        // directly, so each must be present in words_result.
        mDataBinding.tvName.setText(sIdCardRet.words_result.name.words == null ? "" : sIdCardRet.words_result.name.words);
        mDataBinding.tvGender.setText(sIdCardRet.words_result.gender.words == null ? "" : sIdCardRet.words_result.gender.words);
        mDataBinding.tvNation.setText(sIdCardRet.words_result.nation.words == null ? "" : sIdCardRet.words_result.nation.words);
        mDataBinding.tvBirth.setText(sIdCardRet.words_result.birthDate.words == null ? "" : sIdCardRet.words_result.birthDate.words);
        mDataBinding.tvAddress.setText(sIdCardRet.words_result.address.words == null ? "" : sIdCardRet.words_result.address.words);
        mDataBinding.tvIdNumber.setText(sIdCardRet.words_result.idNumber.words == null ? "" : sIdCardRet.words_result.idNumber.words);

        if (sIdCardRet.words_result.startDate == null) {
            mDataBinding.tvSignOrg.setText("");
        } else {
            mDataBinding.tvSignOrg.setText(sIdCardRet.words_result.signOrg.words);
        }
        // The validity line is filled only when both values are there, joined by a dash. For
        // example, a start of "A" and an end of "B" give "A—B".
        if (sIdCardRet.words_result.startDate == null || sIdCardRet.words_result.endDate.words == null) {
            mDataBinding.tvIndate.setText("");
        } else {
            mDataBinding.tvIndate.setText(sIdCardRet.words_result.startDate.words + "—" + sIdCardRet.words_result.endDate.words);
        }

    }

    @Override
    public void initData() {
        Glide.with(this).load(sImgPath).into(mDataBinding.ivImg);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;

        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.ivCopy) {
            // Here null values are not replaced, so string concatenation writes a missing words
            // value as the text null. Signing organisation and validity are not copied, and the
            // text ends with a newline.
            ClipboardUtils.copyText(getString(R.string.name_text) + sIdCardRet.words_result.name.words + "\n" +
                            getString(R.string.gender_text) + sIdCardRet.words_result.gender.words + "\n" +
                            getString(R.string.nation_text) + sIdCardRet.words_result.nation.words + "\n" +
                            getString(R.string.birth_text) + sIdCardRet.words_result.birthDate.words + "\n" +
                            getString(R.string.address_text) + sIdCardRet.words_result.address.words + "\n" +
                            getString(R.string.id_text) + sIdCardRet.words_result.idNumber.words + "\n"
            );
            ToastUtils.showShort(getString(R.string.copy_success_tips));
        } else {
            super.onClick(v);
        }
    }

}
