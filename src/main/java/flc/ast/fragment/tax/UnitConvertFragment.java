/*
 * Shows one editable base unit and, below it, every other unit of the same type converted from the
 * typed value. The type comes from the "type" argument written by newInstance and falls back to
 * length. Typing updates mInputValue and rebuilds the list. Tapping a row makes that unit the new
 * base, resets its text to "1" and rebuilds again. Results are written into the value field of the
 * unit objects cached from UnitProvider, and those same objects are handed back to the adapter.
 */
package flc.ast.fragment.tax;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.calculator.unit.adapter.UnitCovertAdapter;
import com.valtaza.calculator.unit.constant.UnitType;
import com.valtaza.calculator.unit.model.UnitBean;
import com.valtaza.calculator.unit.model.UnitProvider;

import flc.ast.databinding.FragmentUnitConvertBinding;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.Str2NumUtil;

public class UnitConvertFragment extends BaseNoModelFragment<FragmentUnitConvertBinding> {

    private UnitCovertAdapter mAdapter;
    private UnitBean mBaseUnitBean;
    private List<UnitBean> mAllUnitBean;
    private UnitType mConvertType = UnitType.LENGTH;
    private double mInputValue = 1;

    /**
     * Converts mInputValue from the base unit into every other unit of the current type and
     * returns those units with their value strings overwritten.
     */
    private List<UnitBean> getNewUnitBean(UnitBean baseUnitBean) {
        // The unit list is fetched once and cached. initView sets mConvertType before the first
        // call, so the cache matches the argument's type.
        if (mAllUnitBean == null) {
            mAllUnitBean = UnitProvider.getAllUnits(mConvertType);
        }

        List<UnitBean> newUnitBeans = new ArrayList<>();
        for (UnitBean unitBean : mAllUnitBean) {
            // Units are compared by name rather than identity. The default base unit from
            // getDefaultUnit is excluded even if it is a different object from its list entry.
            if (unitBean.name.equals(baseUnitBean.name)) {
                continue;
            }
            // Through the group's reference unit; the offsets are 0 but for temperatures. With
            // ratio 100, base ratio 1 and input 2, the value is "200.0".
            unitBean.value = String.valueOf((mInputValue - baseUnitBean.offset) / baseUnitBean.ratio
                    * unitBean.ratio + unitBean.offset);
            // The cached objects themselves are returned, so each rebuild overwrites the values
            // shown by the previous one.
            newUnitBeans.add(unitBean);
        }
        return newUnitBeans;
    }

    /**
     * Stores the type under "type", the key that initView reads back.
     */
    public static UnitConvertFragment newInstance(UnitType convertType) {
        UnitConvertFragment fragment = new UnitConvertFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", convertType);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateBaseUnitView() {
        // The first call uses the type's default unit; later calls keep whichever unit a row tap
        // chose.
        if (mBaseUnitBean == null) {
            mBaseUnitBean = UnitProvider.getDefaultUnit(mConvertType);
        }
        mDataBinding.tvUnitName.setText(mBaseUnitBean.name);
        mDataBinding.etUnitValue.setText(mBaseUnitBean.value);
        mDataBinding.tvUnitSymbol.setText(mBaseUnitBean.symbol);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mConvertType = (UnitType) bundle.getSerializable("type");
            // A bundle without the key yields null here, which falls back to length.
            if (mConvertType == null) {
                mConvertType = UnitType.LENGTH;
            }
        }
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        // This must run before the watcher is attached. The setText inside it would otherwise fire
        // afterTextChanged while mAdapter is still null.
        updateBaseUnitView();
        mDataBinding.etUnitValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString().trim();
                // Every edit lands here, including the setText from updateBaseUnitView after a row
                // tap, and each one rebuilds the whole list.
                mInputValue = Str2NumUtil.parse(value);
                mAdapter.setNewInstance(getNewUnitBean(mBaseUnitBean));
            }
        });

        mDataBinding.rvUnit.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new UnitCovertAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped row's object becomes the base, so the next rebuild skips it by name
                // and lists the old base instead.
                mBaseUnitBean = (UnitBean) adapter.getData().get(position);
                mBaseUnitBean.value = String.valueOf(1);
                // Setting the field to "1" fires the watcher, which parses mInputValue from that
                // text and rebuilds. The call on the next line then rebuilds once more.
                updateBaseUnitView();
                mAdapter.setNewInstance(getNewUnitBean(mBaseUnitBean));
            }
        });
        // The first fill uses the initial mInputValue of 1, before the user has typed anything.
        mAdapter.setNewInstance(getNewUnitBean(mBaseUnitBean));
        mDataBinding.rvUnit.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_unit_convert;
    }

}
