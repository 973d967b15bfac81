/*
 * Binds AccountActivity's views and click handlers by hand, as ButterKnife does. The constructor
 * finds each required view in the source hierarchy, assigns the activity's fields and attaches a
 * debouncing click listener that forwards to onViewClicked. Every clickable view is also kept in a
 * private field, so unbind can detach its listener later. unbind clears the target's fields and
 * listeners, and it may run only once.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Views that receive listeners are held separately from the target's fields, because tvSignOut has
 * a listener but no field on the activity.
 */
public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;

    private View ivBackView;
    private View tvProfileView;
    private View tvSaveLocationView;
    private View tvAddEmergencyView;
    private View tvSignOutView;

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the field in
        // that error; a layout without fakeStatusBar fails here at bind time.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
        // The view is looked up once as a plain View, then cast for the field and reused for the
        // listener, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener drops a second tap that arrives before the first one
        // has been handled, so one quick double tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvProfile, "field 'tvProfile' and method 'onViewClicked'");
        target.tvProfile = Utils.castView(view, R.id.tvProfile, "field 'tvProfile'", TextView.class);
        tvProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSaveLocation, "field 'tvSaveLocation' and method 'onViewClicked'");
        target.tvSaveLocation = Utils.castView(view, R.id.tvSaveLocation, "field 'tvSaveLocation'", TextView.class);
        tvSaveLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddEmergency, "field 'tvAddEmergency' and method 'onViewClicked'");
        target.tvAddEmergency = Utils.castView(view, R.id.tvAddEmergency, "field 'tvAddEmergency'", TextView.class);
        tvAddEmergencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here; the view is kept solely so unbind can remove that
        // listener.
        view = Utils.findRequiredView(source, R.id.tvSignOut, "method 'onViewClicked'");
        tvSignOutView = view;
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
        AccountActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding its views after unbind.
        target.fakeStatusBar = null;
        target.ivBack = null;
        target.tvProfile = null;
        target.tvSaveLocation = null;
        target.tvAddEmergency = null;

        // Each listener captures target, so it is removed before the reference is dropped;
        // otherwise the views would keep the activity alive.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvProfileView.setOnClickListener(null);
        tvProfileView = null;
        tvSaveLocationView.setOnClickListener(null);
        tvSaveLocationView = null;
        tvAddEmergencyView.setOnClickListener(null);
        tvAddEmergencyView = null;
        tvSignOutView.setOnClickListener(null);
        tvSignOutView = null;
    }
}
