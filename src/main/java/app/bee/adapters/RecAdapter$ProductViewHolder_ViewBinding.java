/*
 * Binds the question and answer views of a RecAdapter row holder and clears them in unbind.
 * ButterKnife.bind reaches this class from the holder constructor, and a missing tvQuestion or
 * tvAnswer id in item_faq makes that binding throw.
 */
package app.bee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private RecAdapter.ProductViewHolder target;

  @UiThread
  public RecAdapter$ProductViewHolder_ViewBinding(RecAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecAdapter.ProductViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvAnswer = null;
  }
}
