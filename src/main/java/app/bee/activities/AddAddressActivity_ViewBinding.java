/*
 * Hand-written ButterKnife binding for AddAddressActivity. The constructor fills the two view
 * fields and wires the back arrow to the activity's no-argument onViewClicked through a debouncing
 * listener. unbind clears those fields and detaches the listener, and it may be called only once.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    private View ivBackView;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // The decor view is the lookup root, so any id in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
        // If ivBack is absent, findRequiredView throws with this description, so a layout mismatch
        // shows up when the screen opens.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the clicked view p0 is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressActivity target = this.target;
        // A target already set to null means the bindings were cleared, and a repeat call is
        // rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fakeStatusBar = null;
        target.ivBack = null;

        // The listener references target, so it is detached here to let the activity be collected.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
