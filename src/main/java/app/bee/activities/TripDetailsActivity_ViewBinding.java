/*
 * Connects TripDetailsActivity's annotated view fields to views found in a layout and clears them
 * again later. The constructors look up each required id under a root view and write the result
 * into the target's field. unbind nulls the same fields once and refuses a second call. Fields
 * without a binding, such as the map and the trip, are not touched.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.bee.R;
import app.bee.utils.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds the target only between construction and unbind.
 */
public class TripDetailsActivity_ViewBinding implements Unbinder {
    private TripDetailsActivity target;

    @UiThread
    public TripDetailsActivity_ViewBinding(TripDetailsActivity target) {
        // With only an activity given, the window's decor view is the search root, so any id in
        // the activity's content view can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TripDetailsActivity_ViewBinding(TripDetailsActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is absent;
        // fakeStatusBar needs no cast because it is a plain View.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
        // Each typed lookup also checks the view's class, so a mismatch between the layout and the
        // declared field type fails here with the field name in the message rather than at first
        // use.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.llToolbar, "field 'llToolbar'", LinearLayout.class);
        target.ivProfileDialog = Utils.findRequiredViewAsType(source, R.id.ivProfileDialog, "field 'ivProfileDialog'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextView.class);
        target.rbRating = Utils.findRequiredViewAsType(source, R.id.rbRating, "field 'rbRating'", RatingBar.class);
        target.tvBookingTime = Utils.findRequiredViewAsType(source, R.id.tvBookingTime, "field 'tvBookingTime'", TextView.class);
        target.tvBookingDate = Utils.findRequiredViewAsType(source, R.id.tvBookingDate, "field 'tvBookingDate'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
        target.llDistance = Utils.findRequiredViewAsType(source, R.id.llDistance, "field 'llDistance'", LinearLayout.class);
        target.tvFare = Utils.findRequiredViewAsType(source, R.id.tvFare, "field 'tvFare'", TextView.class);
        target.llPayable = Utils.findRequiredViewAsType(source, R.id.llPayable, "field 'llPayable'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.llEta = Utils.findRequiredViewAsType(source, R.id.llEta, "field 'llEta'", LinearLayout.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tvMode, "field 'tvMode'", TextView.class);
        target.llPayment = Utils.findRequiredViewAsType(source, R.id.llPayment, "field 'llPayment'", LinearLayout.class);
        target.igPickup = Utils.findRequiredViewAsType(source, R.id.igPickup, "field 'igPickup'", TextView.class);
        target.tvPickup = Utils.findRequiredViewAsType(source, R.id.tvPickup, "field 'tvPickup'", TextView.class);
        target.igDestination = Utils.findRequiredViewAsType(source, R.id.igDestination, "field 'igDestination'", TextView.class);
        target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'tvDestination'", TextView.class);
        target.igMsg = Utils.findRequiredViewAsType(source, R.id.igMsg, "field 'igMsg'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", Button.class);
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
    }

    /**
     * Subclasses that override this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        TripDetailsActivity target = this.target;
        // A second call fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call hits the check above.
        this.target = null;

        // Drops every view reference held by the target, in the same set of fields the constructor
        // filled.
        target.fakeStatusBar = null;
        target.ivBack = null;
        target.llToolbar = null;
        target.ivProfileDialog = null;
        target.tvName = null;
        target.tvRating = null;
        target.rbRating = null;
        target.tvBookingTime = null;
        target.tvBookingDate = null;
        target.tvDistance = null;
        target.llDistance = null;
        target.tvFare = null;
        target.llPayable = null;
        target.tvTime = null;
        target.llEta = null;
        target.tvMode = null;
        target.llPayment = null;
        target.igPickup = null;
        target.tvPickup = null;
        target.igDestination = null;
        target.tvDestination = null;
        target.igMsg = null;
        target.tvMsg = null;
        target.btnReject = null;
        target.clBottom = null;
    }
}
