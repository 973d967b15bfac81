/*
 * Finds the title, message and date views inside one notification row and assigns them to the
 * holder. It attaches nothing, so unbind only clears the three fields, and it throws if called
 * twice.
 */
package app.bee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private NotificationAdapter.ProductViewHolder target;

  @UiThread
  public NotificationAdapter$ProductViewHolder_ViewBinding(NotificationAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ProductViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvDate = null;
  }
}
