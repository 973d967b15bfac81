/*
 * Binds the views of SaveHomeAddressActivity by hand. The constructor looks up each id in a root
 * view and writes the view into the matching field of the activity, and unbind sets those fields
 * back to null. Each lookup throws when the id is absent or the view has a different type, and the
 * message names the field.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

public class SaveHomeAddressActivity_ViewBinding implements Unbinder {
  private SaveHomeAddressActivity target;

  @UiThread
  public SaveHomeAddressActivity_ViewBinding(SaveHomeAddressActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveHomeAddressActivity_ViewBinding(SaveHomeAddressActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvPickup = Utils.findRequiredViewAsType(source, R.id.tvPickup, "field 'tvPickup'", TextView.class);
    target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tvAddressType, "field 'tvAddressType'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    // The paymentMethodSheet view goes into the field named selectType.
    target.selectType = Utils.findRequiredViewAsType(source, R.id.paymentMethodSheet, "field 'selectType'", ConstraintLayout.class);
    target.viewDim = Utils.findRequiredView(source, R.id.viewDim, "field 'viewDim'");
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveHomeAddressActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the activity.
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.mapView = null;
    target.tvPickup = null;
    target.tvAddressType = null;
    target.rvType = null;
    target.selectType = null;
    target.viewDim = null;
    target.btnSave = null;
  }
}
