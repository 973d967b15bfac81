/*
 * Binds HistoryActivity's fields to its layout views and routes taps on the back arrow and the
 * date-range row to onViewClicked. It keeps the two clicked views so unbind can remove their
 * listeners after clearing the activity's fields.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's own field is nulled separately.
   */
  private View ivBackClickView;

  private View llDatePickerClickView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Falls back to the window's decor view as the lookup root, which exists only once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    // The description names both the field and the method, so a missing view reports both in the
    // thrown error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // ButterKnife's debouncing listener drops a second tap arriving in quick succession before
    // forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDatePicker, "field 'llDatePicker' and method 'onViewClicked'");
    target.llDatePicker = Utils.castView(view, R.id.llDatePicker, "field 'llDatePicker'", RelativeLayout.class);
    llDatePickerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // target is cleared first, so a repeat unbind reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.llDatePicker = null;
    target.rvHistory = null;
    target.tvDate = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from being
    // reached through the views after unbinding.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llDatePickerClickView.setOnClickListener(null);
    llDatePickerClickView = null;
  }
}
