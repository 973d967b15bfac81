/*
 * Connects MyAddressActivity's annotated fields to views in its layout and forwards clicks on
 * ivBack and ivAddAddress to onViewClicked. The constructor keeps those two views so that unbind
 * can remove their listeners. unbind clears every field it set and may run only once per binding.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View ivBackView;

  private View ivAddAddressView;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Searches ids from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it and fails with the
    // field name in its message if not.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSavedAddress = Utils.findRequiredViewAsType(source, R.id.rvSavedAddress, "field 'rvSavedAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAddAddress, "field 'ivAddAddress' and method 'onViewClicked'");
    target.ivAddAddress = Utils.castView(view, R.id.ivAddAddress, "field 'ivAddAddress'", ImageView.class);
    ivAddAddressView = view;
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
    MyAddressActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.rvSavedAddress = null;
    target.ivAddAddress = null;

    // Dropping the listeners releases their hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddAddressView.setOnClickListener(null);
    ivAddAddressView = null;
  }
}
