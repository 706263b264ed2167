/*
 * Shows the detail of one compound-interest result: a summary sentence above a list with one row
 * per period. The caller passes the result and a count string through start, which parks them in
 * two static fields before launching. initView reads them back, leaves if they are missing, writes
 * the summary through setRetText and feeds the result's detail list to the adapter. The statics
 * are shared by every instance, and each start call overwrites them.
 */
package flc.ast.activity.calculate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.valtaza.calculator.ci.CiDetailAdapter;
import com.valtaza.calculator.ci.model.CiDetailRet;
import com.valtaza.calculator.ci.model.CiDurationUnit;
import com.valtaza.calculator.ci.model.CiEachDetail;
import com.valtaza.calculator.ci.model.CiMethod;
import com.valtaza.calculator.ci.model.CiProject;
import com.valtaza.calculator.ci.model.CiRate;

import flc.ast.databinding.ActivityCiDetailBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

public class CiDetailActivity extends BaseNoModelActivity<ActivityCiDetailBinding> {

    /**
     * Result to display. It is null until start runs, and nothing here clears it after the screen
     * closes.
     */
    private static CiDetailRet sCiDetailRet;
    /**
     * Text shown as is in tvCount. It is not parsed or formatted here.
     */
    private static String sCount;

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        return R.layout.activity_ci_detail;
    }

    @Override
    public void initView() {
        // The statics are gone when the system re-creates this screen in a new process, so it
        // closes back to the form.
        if (sCiDetailRet == null) {
            finish();
            return;
        }
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());

        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        setRetText();
        mDataBinding.tvCount.setText(sCount);
        mDataBinding.rvDetail.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the compounding method, so each row can be laid out to match it.
        StkProviderMultiAdapter<CiEachDetail> ciDetailAdapter = new CiDetailAdapter(sCiDetailRet.ciMethod);
        ciDetailAdapter.setNewInstance(sCiDetailRet.detailList);
        mDataBinding.rvDetail.setAdapter(ciDetailAdapter);
    }

    @Override
    public void initData() {

    }

    /**
     * Builds one sentence in tvResult by appending pieces in a fixed order: amount label, amount,
     * rate label and value, term, compounding method, then the result heading. Each enum chain
     * falls to its last branch for any value not matched earlier, so the day wording is the
     * default for rate, unit and method.
     */
    private void setRetText() {
        SpanUtils ssb = SpanUtils.with(mDataBinding.tvResult);
        if (sCiDetailRet.ciProject == CiProject.CAL_INCOME) {
            ssb.append(getString(R.string.cal_ci_principal));
        } else {
            ssb.append(getString(R.string.cal_ci_bxhj));
        }
        // Formats to two decimals, so an amount of 10000 reads "10000.00", followed by the
        // currency word and a full-width comma.
        ssb.append(String.format("%.2f", sCiDetailRet.amount) + getString(R.string.yuan) + "，");
        if (sCiDetailRet.ciRate == CiRate.YEAR) {
            ssb.append(getString(R.string.cal_ci_nll));
        } else if (sCiDetailRet.ciRate == CiRate.MONTH) {
            ssb.append(getString(R.string.cal_ci_yll));
        } else {
            ssb.append(getString(R.string.cal_ci_rll));
        }
        // The rate is held as a fraction, so 0.035 is shown as "3.50%".
        ssb.append(String.format("%.2f", sCiDetailRet.rate * 100) + "%，");
        ssb.append(getString(R.string.cal_ci_tz));
        // The duration is appended unformatted, in whatever unit the branch below names.
        ssb.append(String.valueOf(sCiDetailRet.duration));
        if (sCiDetailRet.ciDurationUnit == CiDurationUnit.YEAR) {
            ssb.append(getString(R.string.cal_ci_year));
        } else if (sCiDetailRet.ciDurationUnit == CiDurationUnit.MONTH) {
            ssb.append(getString(R.string.cal_ci_month));
        } else {
            ssb.append(getString(R.string.cal_ci_day));
        }
        ssb.append("，");
        if (sCiDetailRet.ciMethod == CiMethod.YEAR) {
            ssb.append(getString(R.string.cal_ci_anfl));
        } else if (sCiDetailRet.ciMethod == CiMethod.MONTH) {
            ssb.append(getString(R.string.cal_ci_ayfl));
        } else {
            ssb.append(getString(R.string.cal_ci_arfl));
        }
        ssb.append(getString(R.string.calculate_result) + "：");
        // Highlight a tip when a principal calculation mixes different compounding methods
        if (sCiDetailRet.ciProject == CiProject.CAL_PRINCIPAL && sCiDetailRet.hasDifferentCiMethodInList()) {
            ssb.append(getString(R.string.cal_ci_ret_err_tip));
            // SpanUtils applies this colour to the most recently appended piece, so only the tip
            // is tinted.
            ssb.setForegroundColor(Color.parseColor("#FAE380"));
        }
        // Nothing reaches the TextView until create is called.
        ssb.create();
    }

    /**
     * This is the only place the statics are set. If the activity is launched any other way,
     * sCiDetailRet is null and the screen closes at once.
     */
    public static void start(Context context, CiDetailRet ciDetailRet, String count) {
        Intent intent = IntentUtil.getIntent(context, CiDetailActivity.class);
        sCiDetailRet = ciDetailRet;
        sCount = count;
        context.startActivity(intent);
    }
}
