/*
 * Wires a PaymentTypeAdapter row holder to its views and clears them again. ButterKnife.bind in
 * the holder constructor finds this class by the holder's class name plus _ViewBinding. The
 * constructor assigns tvName and ivChecked directly, which works only because those fields are
 * package-private and this class is in the same package.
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

public class PaymentTypeAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private PaymentTypeAdapter.ProductViewHolder target;

  @UiThread
  public PaymentTypeAdapter$ProductViewHolder_ViewBinding(PaymentTypeAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentTypeAdapter.ProductViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivChecked = null;
  }
}
