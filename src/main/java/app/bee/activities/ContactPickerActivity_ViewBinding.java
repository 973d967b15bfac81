/*
 * Connects the picker's three @BindView fields to views in its layout. Each view is found by id in
 * the given root and type-checked before it is assigned. unbind nulls the fields and can be called
 * only once.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactPickerActivity_ViewBinding implements Unbinder {
  private ContactPickerActivity target;

  @UiThread
  public ContactPickerActivity_ViewBinding(ContactPickerActivity target) {
    // With no root given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactPickerActivity_ViewBinding(ContactPickerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    target.fakeStatusBar = view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rvContacts, "field 'rvContacts'");
    target.rvContacts = Utils.castView(view, R.id.rvContacts, "field 'rvContacts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactPickerActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.rvContacts = null;
  }
}
