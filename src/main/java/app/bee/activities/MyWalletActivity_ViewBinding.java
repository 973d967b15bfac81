/*
 * Assigns MyWalletActivity's five view fields from the layout and sends clicks on the back image
 * and the add-money button to onViewClicked, which switches on the view id. The balance text and
 * the payment list are bound by type with no listener, so only the two clickable views are kept
 * for unbind. Any missing id or wrong view type throws during the constructor, not later when the
 * field is used.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private MyWalletActivity target;

  /**
   * Kept so unbind can remove the back listener.
   */
  private View ivBackView;

  private View btnAddMoneyView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // Bound as a plain View, so any view type under that id is accepted.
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
    // Type-checked as TextView here; showBalance writes the amount into it.
    target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tvWalletAmount, "field 'tvWalletAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAddMoney, "field 'btnAddMoney' and method 'onViewClicked'");
    target.btnAddMoney = Utils.castView(view, R.id.btnAddMoney, "field 'btnAddMoney'", Button.class);
    btnAddMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checked against RecyclerView; the activity sets its layout manager and adapter later.
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rvPayment, "field 'rvPayment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // Unbinding twice throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.tvWalletAmount = null;
    target.btnAddMoney = null;
    target.rvPayment = null;

    // With the listeners gone, the views can no longer call into the cleared activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnAddMoneyView.setOnClickListener(null);
    btnAddMoneyView = null;
  }
}
