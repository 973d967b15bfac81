/*
 * Fills MyContactActivity's four view fields from the layout and wires the back and add-contact
 * images to its onViewClicked; unbind reverses both. The list is bound by type with no listener,
 * so no view is kept for it. findRequiredView and findRequiredViewAsType throw when an id is
 * missing or the view has another type, naming the field concerned.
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

public class MyContactActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that null to refuse a second call.
   */
  private MyContactActivity target;

  /**
   * Kept only so unbind can clear this view's listener.
   */
  private View ivBackView;

  private View ivAddContactView;

  @UiThread
  public MyContactActivity_ViewBinding(MyContactActivity target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContactActivity_ViewBinding(final MyContactActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checked against RecyclerView at bind time, so a mismatched layout fails here rather than on
    // first use.
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rvContact, "field 'rvContact'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAddContact, "field 'ivAddContact' and method 'onViewClicked'");
    target.ivAddContact = Utils.castView(view, R.id.ivAddContact, "field 'ivAddContact'", ImageView.class);
    ivAddContactView = view;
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
    MyContactActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.rvContact = null;
    target.ivAddContact = null;

    // Listeners are removed after the fields are cleared, so no later click reaches the cleared
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddContactView.setOnClickListener(null);
    ivAddContactView = null;
  }
}
