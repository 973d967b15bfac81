/*
 * Finds the photo, name, message and date views inside one inbox row and assigns them to the
 * holder's fields. No listeners are set, so unbind only nulls the fields and guards against being
 * called twice.
 */
package app.bee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.bee.R;
import app.bee.utils.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InboxAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private InboxAdapter.ProductViewHolder target;

  @UiThread
  public InboxAdapter$ProductViewHolder_ViewBinding(InboxAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Looked up inside the row view and cast to the app's CircleImageView, failing if the id is
    // missing or has another type.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxAdapter.ProductViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvName = null;
    target.tvMessage = null;
    target.tvDate = null;
  }
}
