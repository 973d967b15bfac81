/*
 * Connects LoginActivity's annotated fields to views in its layout and sends clicks on the login
 * button and vv1 to onViewClicked. The two clickable views are also kept in private fields so that
 * unbind can remove their listeners after it clears each bound field. A second unbind throws.
 */
package app.bee.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import app.bee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButtonView;

  private View vv1View;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views from the window's decor view, covering the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.ccp2 = Utils.findRequiredViewAsType(source, R.id.ccp2, "field 'ccp2'", CountryCodePicker.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    // The debounced listener ignores taps that come in quick succession, then forwards to
    // onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ccMain = Utils.findRequiredViewAsType(source, R.id.ccMain, "field 'ccMain'", CardView.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    // vv1 is bound as a plain View, so no cast is needed, but it still gets the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.vv1, "field 'vv1' and method 'onViewClicked'");
    target.vv1 = view;
    vv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccp2 = null;
    target.etPhoneNumber = null;
    target.btnLogin = null;
    target.ivBack = null;
    target.ccMain = null;
    target.fakeStatusBar = null;
    target.vv1 = null;
    target.scrollView = null;

    // Listeners are detached only from the views that received one in the constructor.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    vv1View.setOnClickListener(null);
    vv1View = null;
  }
}
