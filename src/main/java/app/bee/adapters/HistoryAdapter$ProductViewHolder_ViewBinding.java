/*
 * Connects the pick, drop, date, fare, rating and status views of one item_history row to a
 * HistoryAdapter.ProductViewHolder, and releases them on unbind. etPick and etDrop are looked up
 * as TextView, which an EditText also satisfies because it extends TextView.
 */
package app.bee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ProductViewHolder target;

  @UiThread
  public HistoryAdapter$ProductViewHolder_ViewBinding(HistoryAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // An id missing from source, or a view that is not of the requested class, makes the lookup
    // throw with the quoted field name.
    target.etPick = Utils.findRequiredViewAsType(source, R.id.etPick, "field 'etPick'", TextView.class);
    target.etDrop = Utils.findRequiredViewAsType(source, R.id.etDrop, "field 'etDrop'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tvFare, "field 'tvFare'", TextView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rbRating, "field 'rbRating'", RatingBar.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ProductViewHolder target = this.target;
    // Guards against a double unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPick = null;
    target.etDrop = null;
    target.tvDate = null;
    target.tvFare = null;
    target.rbRating = null;
    target.ivStatus = null;
  }
}
