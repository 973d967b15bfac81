/*
 * Binds VerifiedActivity's four view fields and routes clicks on ivBack and btnLogin to its
 * onViewClicked. It keeps both clicked views so that unbind can detach their listeners.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifiedActivity_ViewBinding implements Unbinder {
    private VerifiedActivity target;

    /**
     * Kept separate from the target's fields because unbind nulls those fields before removing the
     * listeners.
     */
    private View ivBackView;
    private View btnLoginView;

    @UiThread
    public VerifiedActivity_ViewBinding(VerifiedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ccMain = Utils.findRequiredViewAsType(source, R.id.ccMain, "field 'ccMain'", CardView.class);
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifiedActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btnLogin = null;
        target.ccMain = null;
        target.fakeStatusBar = null;

        // Listeners are removed through the saved view references, so the views no longer hold the
        // target through their click listeners.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
