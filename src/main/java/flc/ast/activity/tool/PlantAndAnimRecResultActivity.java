/*
 * Shows the top plant or animal recognition match for the image at sImgPath. initView picks the
 * source by which static list is set. A non-null plant list wins; otherwise the animal list is
 * used if it has entries; otherwise both fields show the none text. Only the first entry of the
 * chosen list is displayed, and the title view also works as the back button.
 */
package flc.ast.activity.tool;

import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlantAndAnimRecResultBinding;

import gzry.qxxt.tpxtl.R;

import java.util.List;

import stark.common.apis.base.ImgAnimalRet;
import stark.common.apis.base.ImgPlantRet;
import stark.common.basic.utils.FastClickUtil;

public class PlantAndAnimRecResultActivity extends BaseAc<ActivityPlantAndAnimRecResultBinding> {

    public static String sImgPath;
    public static List<ImgPlantRet> sPlantRets;
    public static List<ImgAnimalRet> sAnimRets;

    @Override
    public int onCreate() {
        return R.layout.activity_plant_and_anim_rec_result;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        getStatusBarDark(true);
        // Lets a long baike description scroll inside the text view.
        mDataBinding.tvDesc.setMovementMethod(new ScrollingMovementMethod());
        // A non-null plant list is read at index 0 with no emptiness check. sAnimRets must be
        // non-null whenever sPlantRets is null.
        if(sPlantRets != null){
            mDataBinding.tvTitle.setText(R.string.plant_rec_title);
            mDataBinding.tvName.setText(sPlantRets.get(0).name);
            mDataBinding.tvDesc.setText(sPlantRets.get(0).baike_info.description);
        }else if(!sAnimRets.isEmpty()){
            mDataBinding.tvTitle.setText(R.string.animal_rec_title);
            mDataBinding.tvName.setText(sAnimRets.get(0).name);
            mDataBinding.tvDesc.setText(sAnimRets.get(0).baike_info.description);
        }else {
            mDataBinding.tvName.setText(R.string.none_text);
            mDataBinding.tvDesc.setText(R.string.none_text);
        }
        mDataBinding.tvTitle.setOnClickListener(this);
        Glide.with(this).load(sImgPath).into(mDataBinding.ivImg);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvTitle) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }
}
