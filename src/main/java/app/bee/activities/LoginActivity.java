/*
 * Collects a phone number and country code, sends them to the login API and, on success, moves to
 * OTPActivity with the extras that screen reads. onCreate binds the views and sets up the keyboard
 * and scrolling behaviour. onViewClicked either validates the input and calls apiLogin or scrolls
 * the form. apiLogin shows the loader and posts the request asynchronously. Its callback branches
 * on the status, the isdriver flag, any extras on the incoming intent and whether the result is
 * empty, and from these picks a register or login flow.
 */
package app.bee.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import app.bee.R;
import app.bee.apis.ApiClient;
import app.bee.apis.NoConnectivityException;
import app.bee.network.AuthUserBean;
import app.bee.utils.Constants;
import app.bee.utils.PrefManager;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.ccp2)
    CountryCodePicker ccp2;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Assigned to this in onCreate and used as the context for snackbars and the API client.
     */
    Activity activity;
    @BindView(R.id.ccMain)
    CardView ccMain;
    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.vv1)
    View vv1;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        activity = this;
        progressDialog = ProgressView.getLoader(this);

        Utils.changeStatusBarColor(LoginActivity.this, fakeStatusBar);


        btnLogin.setBackgroundDrawable(new app.bee.utils.CardView(getResources().getColor(R.color.colorPrimary),
                Utils.getRadius(10.0f)));
        // ADJUST_RESIZE shrinks the window when the keyboard opens so the scroll view can move its
        // content above it; STATE_HIDDEN keeps the keyboard closed when the screen first appears.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        etPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the tap to vv1, whose bound, debounced click handler scrolls the form
                // to the bottom.
                vv1.performClick();
            }
        });

        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Scrolls to the bottom before every edit, keeping the lower part of the form in
                // view while typing.
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivBack.setOnClickListener(v -> activity.finish());

    }

    @OnClick({R.id.btnLogin, R.id.vv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                String mobile = etPhoneNumber.getText().toString();
                // Only an exactly empty string is rejected; input made of spaces still goes to
                // apiLogin.
                if (mobile.equalsIgnoreCase(""))
                    Utils.showSnack(activity, getString(R.string.enter_phone_num));
                else
                    apiLogin(ccp2.getSelectedCountryCodeWithPlus(), mobile);
                break;

            case R.id.vv1:
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
        }
    }


    /**
     * The loader is shown here, and every path through the callbacks dismisses it.
     */
    public void apiLogin(String country_code, String mobile) {

        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("user_country_code", country_code);
        params.put("user_mobile", mobile);
        // The device type and the stored "token" preference go with every login request.
        params.put("user_device_type", Constants.DEVICE_TYPE);
        params.put("user_device_token", PrefManager.getString("token"));

        ApiClient.getApiService(activity).loginOtp(params).enqueue(new Callback<AuthUserBean>() {
            @Override
            public void onResponse(Call<AuthUserBean> call, Response<AuthUserBean> response) {
                // A null body, as with an HTTP error status, is sent down the failure path wrapped
                // in HttpException, so the loader is dismissed and the message is shown there.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }

                progressDialog.dismiss();
                AuthUserBean userBean = response.body();

                if (userBean.getStatus().equalsIgnoreCase("success")) {

                    // An isdriver value of "1" stops the flow and shows the server's message; null
                    // or any other value continues to the OTP screen.
                    if (userBean.getIsdriver() != null && userBean.getIsdriver().equalsIgnoreCase("1")) {
                        Utils.showSnack(activity, userBean.getMessage() + "");
                    } else {
                        // ccMain is animated as the shared element under the transition name
                        // "cardView".
                        ActivityOptionsCompat options = ActivityOptionsCompat
                                .makeSceneTransitionAnimation(activity, ccMain, "cardView");
                        Intent intent = new Intent(LoginActivity.this, OTPActivity.class);
                        // Both forms of the country code are passed: a selected code of 44 gives
                        // 44 under "country_code_" and "+44" under "country_code".
                        intent.putExtra("country_code_", ccp2.getSelectedCountryCodeAsInt());
                        intent.putExtra("country_code", ccp2.getSelectedCountryCodeWithPlus());

                        intent.putExtra("phone", mobile);
                        // Default empty social_id, overwritten below when the incoming intent has
                        // a "type" extra.
                        intent.putExtra("social_id", "");

                        // When this screen was started with a "type" extra, that extra and the
                        // social_id, name, email, image and for extras are copied across
                        // unchanged, and the server result does not choose the flow.
                        if (getIntent().hasExtra("type")) {
                            intent.putExtra("type", getIntent().getStringExtra("type"));
                            intent.putExtra("social_id", getIntent().getStringExtra("social_id"));
                            intent.putExtra("name", getIntent().getStringExtra("name"));
                            intent.putExtra("email", getIntent().getStringExtra("email"));
                            intent.putExtra("image", getIntent().getStringExtra("image"));
                            intent.putExtra("for", getIntent().getStringExtra("for"));
                        } else {
                            // Otherwise an empty result sends the OTP screen into the register
                            // flow with type normal; a non-empty one sets the login flow and saves
                            // the whole response as JSON under the "userInfo" preference.
                            if (userBean.getResult().isEmpty()) {
                                intent.putExtra("for", "register");
                                intent.putExtra("type", "normal");
                            } else {
                                intent.putExtra("for", "login");
                                PrefManager.putString("userInfo", new Gson().toJson(userBean));
                            }
                        }
                        startActivity(intent, options.toBundle());
                        finish();
                    }
                } else {
                    Utils.showSnack(activity, userBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AuthUserBean> call, Throwable t) {
                progressDialog.dismiss();
                // Connectivity failures pass without a message here; any other error is shown in a
                // snackbar and its stack trace is printed.
                if (!(t instanceof NoConnectivityException)) {
                    Utils.showSnack(activity, "" + t.getMessage());
                    t.printStackTrace();
                }
            }
        });

    }


}
