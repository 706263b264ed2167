package com.valtaza.calculator.tax.adapter;


import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.calculator.tax.model.CityWage;

import gzry.qxxt.tpxtl.R;

/**
 * The city list, with each letter shown above its first city.
 */
public class PickItemAdapter extends BaseQuickAdapter<CityWage, BaseViewHolder> {

    public PickItemAdapter() {
        super(R.layout.item_pick_city);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CityWage item) {
        int position = getItemPosition(item);
        holder.setText(R.id.tvCityLetter, item.letter);
        holder.setGone(R.id.tvCityLetter, getLetterPosition(item.letter) != position);
        holder.setText(R.id.tvCityName, item.cityName);
    }

    /** The position of the first city under letter, or -1 when there is none. */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).letter.equals(letter)) {
                return i;
            }
        }
        return -1;
    }
}
