/*
 * Binds PaymentAsActivity's status bar, back icon and WebView fields by id from the window's decor
 * view or a given source view, with no click wiring. unbind nulls these fields and throws if it is
 * called a second time.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentAsActivity_ViewBinding implements Unbinder {
  private PaymentAsActivity target;

  @UiThread
  public PaymentAsActivity_ViewBinding(PaymentAsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentAsActivity_ViewBinding(PaymentAsActivity target, View source) {
    this.target = target;

    // fakeStatusBar is bound as a plain View, so no type cast is checked.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentAsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.webview = null;
  }
}
