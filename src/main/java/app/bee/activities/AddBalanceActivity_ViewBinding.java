/*
 * Hand-written ButterKnife binding for AddBalanceActivity. The constructor looks up every required
 * view in the source hierarchy and assigns the activity's fields. It attaches debouncing listeners
 * to the process button and the select-payment row, and both forward to onViewClicked with the
 * tapped view. unbind nulls the fields and detaches both listeners, and a second call throws.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddBalanceActivity_ViewBinding implements Unbinder {
    private AddBalanceActivity target;

    /**
     * Only the two clickable views are kept, so unbind can remove their listeners.
     */
    private View btnProcessPaymentView;
    private View llSelectPaymentView;

    @UiThread
    public AddBalanceActivity_ViewBinding(AddBalanceActivity target) {
        // The window's decor view is the lookup root for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBalanceActivity_ViewBinding(final AddBalanceActivity target, View source) {
        this.target = target;

        View view;
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
        // Views without click handlers are found and cast in one call; a missing id or wrong type
        // throws with the quoted field name.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
        // btnProcessPayment needs both a field and a listener, so the plain view is kept and cast
        // separately.
        view = Utils.findRequiredView(source, R.id.btnProcessPayment, "field 'btnProcessPayment' and method 'onViewClicked'");
        target.btnProcessPayment = Utils.castView(view, R.id.btnProcessPayment, "field 'btnProcessPayment'", Button.class);
        btnProcessPaymentView = view;
        // A debouncing listener drops a second quick tap, so one double tap does not start two
        // payment requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.paymentMethodSheet = Utils.findRequiredViewAsType(source, R.id.paymentMethodSheet, "field 'paymentMethodSheet'", ConstraintLayout.class);
        target.viewDim = Utils.findRequiredView(source, R.id.viewDim, "field 'viewDim'");
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
        target.etPaymentMethod = Utils.findRequiredViewAsType(source, R.id.etPaymentMethod, "field 'etPaymentMethod'", TextView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
        // llSelectPayment has no field on the activity; it is bound only for its click, and its
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.llSelectPayment, "method 'onViewClicked'");
        llSelectPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBalanceActivity target = this.target;
        // A null target shows that unbind already ran, and the call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the activity from holding its views after unbind.
        target.fakeStatusBar = null;
        target.ivBack = null;
        target.etAmount = null;
        target.btnProcessPayment = null;
        target.paymentMethodSheet = null;
        target.viewDim = null;
        target.root = null;
        target.etPaymentMethod = null;
        target.rvType = null;

        // Listeners capture target, so they are removed before the stored views are dropped.
        btnProcessPaymentView.setOnClickListener(null);
        btnProcessPaymentView = null;
        llSelectPaymentView.setOnClickListener(null);
        llSelectPaymentView = null;
    }
}
