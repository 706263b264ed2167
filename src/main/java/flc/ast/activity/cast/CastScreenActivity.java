/*
 * Hub screen for casting. Two receivers listen for app broadcasts that report a connection or a
 * disconnection, and they mirror that state in the status text and in ivFirst's selected state.
 * Tile taps either start a connection or open a picker. Both receivers are registered on mContext
 * in initView and unregistered in onDestroy, so they only act while the screen exists. The picture
 * and video tiles open the same picker with a different type flag and a limit of 9.
 */
package flc.ast.activity.cast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import device.cast.StandInTv;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCastScreenBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.utils.FastClickUtil;

/**
 * Shows the cast connection status, which two broadcasts update while this screen exists. The first
 * tile connects to the TV; the others open the picture, video and audio pickers.
 */
public class CastScreenActivity extends BaseAc<ActivityCastScreenBinding> {


    /**
     * Acts only when the "castSuccess" extra equals "1". The status becomes the connect tip
     * followed by the "castName" extra, and ivFirst is marked selected.
     */
    public BroadcastReceiver castSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("1".equals(intent.getExtras().getString("castSuccess"))) {
                mDataBinding.tvSecond.setText(getString(R.string.connect_cast_tips) + intent.getExtras().getString("castName"));
                mDataBinding.ivFirst.setSelected(true);
            }
        }
    };

    public BroadcastReceiver castDisconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the "castDisconnect" extra is "2". It resets the status text and
            // clears ivFirst's selected state.
            if ("2".equals(intent.getExtras().getString("castDisconnect"))) {
                mDataBinding.tvSecond.setText(R.string.no_connect_service_tips);
                mDataBinding.ivFirst.setSelected(false);
            }
        }
    };


    @Override
    public int onCreate() {
        return R.layout.activity_cast_screen;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        getStatusBarDark(false);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivFourth.setOnClickListener(this);
        mDataBinding.ivThird.setOnClickListener(this);
        mDataBinding.ivSecond.setOnClickListener(this);
        mDataBinding.ivFirst.setOnClickListener(this);
        mDataBinding.tvSecond.setOnClickListener(this);


        IntentFilter successFilter = new IntentFilter("sample.broadcast.castSuccess");
        // Each registration here is paired with an unregisterReceiver call in onDestroy. The
        // anonymous receivers hold a reference to this activity and its bindings.
        mContext.registerReceiver(castSuccessReceiver, successFilter);

        IntentFilter disconnectFilter = new IntentFilter("sample.broadcast.castDisconnect");
        mContext.registerReceiver(castDisconnectReceiver, disconnectFilter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            // tvBack closes the screen directly. Every other view, tvSecond included, goes through
            // super.onClick unless the click is too fast.
            if (v.getId() == R.id.tvBack) {
                onBackPressed();
                return;
            }
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivFirst) {
            // Only starts the connection. The outcome arrives later through the castSuccess or
            // castDisconnect broadcast.
            StandInTv.connect(mContext);
        } else if (id == R.id.ivSecond) {
            // The boolean picks the media type: false for pictures, true for videos. 9 is the most
            // items the picker will accept.
            PicVideoCastActivity.start(mContext, false, 9);
        } else if (id == R.id.ivThird) {
            PicVideoCastActivity.start(mContext, true, 9);
        } else if (id == R.id.ivFourth) {
            startActivity(AudioCastActivity.class);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(castSuccessReceiver);
        // Both receivers must be unregistered here, because they were registered on mContext in
        // initView.
        mContext.unregisterReceiver(castDisconnectReceiver);
    }

}
