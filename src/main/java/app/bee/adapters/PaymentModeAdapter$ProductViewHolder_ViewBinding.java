/*
 * Finds the icon, name, price and check-mark views inside one payment-mode row and assigns them to
 * the holder. It attaches no listeners, so unbind only nulls the four fields, and it throws if
 * called twice.
 */
package app.bee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentModeAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard against unbinding twice.
   */
  private PaymentModeAdapter.ProductViewHolder target;

  @UiThread
  public PaymentModeAdapter$ProductViewHolder_ViewBinding(PaymentModeAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The check mark is a separate ImageView alongside the icon.
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentModeAdapter.ProductViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views.
    target.ivIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.ivChecked = null;
  }
}
