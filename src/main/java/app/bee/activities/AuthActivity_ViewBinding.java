/*
 * Connects AuthActivity's bound fields and its click handler to the views of the inflated layout,
 * and undoes both on unbind. The one-argument constructor searches from the window's decor view.
 * Both buttons send clicks to the same onViewClicked, which tells them apart by view id. Clicks go
 * through DebouncingOnClickListener, which ButterKnife uses to ignore rapid repeat taps.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private AuthActivity target;

    /**
     * The two button views are kept only so unbind can remove their listeners.
     */
    private View btnPhoneView;
    private View btnFacebookView;

    @UiThread
    public AuthActivity_ViewBinding(AuthActivity target) {
        // Searching from the decor view reaches any view in the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthActivity_ViewBinding(final AuthActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, naming the field in the
        // message.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
        view = Utils.findRequiredView(source, R.id.btnPhone, "field 'btnPhone' and method 'onViewClicked'");
        target.btnPhone = Utils.castView(view, R.id.btnPhone, "field 'btnPhone'", Button.class);
        btnPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFacebook, "field 'btnFacebook' and method 'onViewClicked'");
        target.btnFacebook = Utils.castView(view, R.id.btnFacebook, "field 'btnFacebook'", Button.class);
        btnFacebookView = view;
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
        AuthActivity target = this.target;
        // A second unbind throws rather than quietly clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fakeStatusBar = null;
        target.btnPhone = null;
        target.btnFacebook = null;

        // Removing the listeners stops clicks reaching an activity whose fields are now null.
        btnPhoneView.setOnClickListener(null);
        btnPhoneView = null;
        btnFacebookView.setOnClickListener(null);
        btnFacebookView = null;
    }
}
