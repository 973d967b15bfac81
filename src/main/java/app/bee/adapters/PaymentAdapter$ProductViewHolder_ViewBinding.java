/*
 * Finds the amount, date and method views inside one payment row and assigns them to the holder.
 * It sets no listeners, so unbind just nulls the three fields, after checking it has not already
 * run.
 */
package app.bee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound.
   */
  private PaymentAdapter.ProductViewHolder target;

  @UiThread
  public PaymentAdapter$ProductViewHolder_ViewBinding(PaymentAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist in the row and be a TextView, or binding fails.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tvMethod, "field 'tvMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Guards against a second unbind.
    this.target = null;

    target.tvAmount = null;
    target.tvDate = null;
    target.tvMethod = null;
  }
}
