/*
 * Binds OTPActivity's annotated view fields to the views with matching ids, wires their clicks,
 * and clears both on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each id in the given source and fails, naming the field, if a view is
 * missing or of the wrong type. Taps on tvResend and btnLogin go to onViewClicked through
 * debounced listeners. unbind may run only once: it nulls the target, every bound field and both
 * listeners.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.poovam.pinedittextfield.LinePinField;

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View tvResendView;

  private View btnLoginView;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    target.ccp2 = Utils.findRequiredViewAsType(source, R.id.ccp2, "field 'ccp2'", CountryCodePicker.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", TextView.class);
    // Each required lookup carries a description string, which appears in the error when the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a double tap
    // can't start two sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ovOTP = Utils.findRequiredViewAsType(source, R.id.ovOTP, "field 'ovOTP'", LinePinField.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTextView = Utils.findRequiredViewAsType(source, R.id.tvTextView, "field 'tvTextView'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ccMain = Utils.findRequiredViewAsType(source, R.id.ccMain, "field 'ccMain'", CardView.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccp2 = null;
    target.etPhoneNumber = null;
    target.tvResend = null;
    target.ovOTP = null;
    target.btnLogin = null;
    target.tvTextView = null;
    target.ivBack = null;
    target.ccMain = null;
    target.fakeStatusBar = null;
    target.scrollView = null;

    // Removing the listeners drops the closures that still refer to the target activity.
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
