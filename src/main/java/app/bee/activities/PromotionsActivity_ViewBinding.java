/*
 * Connects PromotionsActivity's three view fields and its back-click handler to the layout. One
 * listener is attached to the back icon, and unbind clears the fields and that listener.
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

public class PromotionsActivity_ViewBinding implements Unbinder {
  private PromotionsActivity target;

  /**
   * Kept so unbind can remove the back icon's listener.
   */
  private View ivBackView;

  @UiThread
  public PromotionsActivity_ViewBinding(PromotionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionsActivity_ViewBinding(final PromotionsActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler with no arguments, matching its signature.
        target.onViewClicked();
      }
    });
    // The list only needs a field, with no click.
    target.rvPromo = Utils.findRequiredViewAsType(source, R.id.rvPromo, "field 'rvPromo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.rvPromo = null;

    // Removing the listener releases the activity that it holds through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
