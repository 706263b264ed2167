/*
 * Holds direct references to the views of a calculation form: three EditText inputs for amount,
 * rate and duration, labels for the project, rate type, duration unit, method and result, a
 * calculate button, a detail link and a container frame. A subclass resolves them from the
 * inflated layout and passes them to the constructor in declared order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCiCalBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCal;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final EditText etDuration;
    @NonNull
    public final EditText etRate;
    @NonNull
    public final FrameLayout eventContainer;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final TextView tvAmountLabel;
    @NonNull
    public final TextView tvDurationUnit;
    @NonNull
    public final TextView tvLookDetail;
    @NonNull
    public final TextView tvMethod;
    @NonNull
    public final TextView tvProject;
    @NonNull
    public final TextView tvRateType;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvResultLabel;

    /**
     * Ten TextView parameters and three EditText parameters share types, so the compiler catches
     * few order mistakes. The three inputs must come as amount, duration, rate.
     */
    public ActivityCiCalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCal
        , EditText etAmount
        , EditText etDuration
        , EditText etRate
        , FrameLayout eventContainer
        , TextView ivBack
        , TextView tvAmountLabel
        , TextView tvDurationUnit
        , TextView tvLookDetail
        , TextView tvMethod
        , TextView tvProject
        , TextView tvRateType
        , TextView tvResult
        , TextView tvResultLabel
    ) {
        // The base constructor runs before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCal = btnCal;
        this.etAmount = etAmount;
        this.etDuration = etDuration;
        this.etRate = etRate;
        this.eventContainer = eventContainer;
        this.ivBack = ivBack;
        this.tvAmountLabel = tvAmountLabel;
        this.tvDurationUnit = tvDurationUnit;
        this.tvLookDetail = tvLookDetail;
        this.tvMethod = tvMethod;
        this.tvProject = tvProject;
        this.tvRateType = tvRateType;
        this.tvResult = tvResult;
        this.tvResultLabel = tvResultLabel;
    }
}
