/*
 * Offers two ways to sign in. The phone button opens LoginActivity directly. The Facebook button
 * starts a Facebook login whose result comes back through onActivityResult into the
 * CallbackManager, which fires the callback registered in onCreate. On success, socialLogin asks
 * the API whether the Facebook user id is known. A known account is saved to preferences with the
 * session flag set before HomeActivity opens and this screen finishes; an unknown one opens
 * LoginActivity with extras that mark a social sign-up.
 */
package app.bee.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.bee.R;
import app.bee.apis.ApiClient;
import app.bee.network.AuthUserBean;
import app.bee.utils.CardView;
import app.bee.utils.Constants;
import app.bee.utils.PrefManager;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in choice: phone number (LoginActivity) or Facebook. A known Facebook account goes home;
 * an unknown one signs up through LoginActivity with its name and picture.
 */
public class AuthActivity extends BaseActivity {

    /**
     * Passed to Utils.changeStatusBarColor in onCreate; like the two buttons it is set by
     * AuthActivity_ViewBinding and is null after unbind.
     */
    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.btnPhone)
    Button btnPhone;
    @BindView(R.id.btnFacebook)
    Button btnFacebook;

    /**
     * Created in onCreate before any login can start, and fed every activity result in
     * onActivityResult; without that forwarding the registered callback never runs.
     */
    CallbackManager callbackManager;
    /**
     * One loader built in onCreate and reused by every socialLogin call.
     */
    Dialog progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and come before any bound field is touched.
        ButterKnife.bind(this);
        progressView = ProgressView.getLoader(this);
        Utils.changeStatusBarColor(activity, fakeStatusBar);
        // Gives the phone button a drawn background in the primary colour with the radius that
        // Utils.getRadius(10) returns.
        btnPhone.setBackground(new CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The API matches on the Facebook user id; the current profile is passed along
                // only to fill the sign-up extras.
                socialLogin(loginResult.getAccessToken().getUserId(), Profile.getCurrentProfile());
            }

            // Cancelling leaves the user on this screen with no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // Prefixing an empty string turns a null message into the text "null" instead of
                // throwing.
                Utils.showSnack(activity, "" + error.getMessage());
            }
        });
    }

    @OnClick({R.id.btnPhone, R.id.btnFacebook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPhone:
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.btnFacebook:
                // Asks for the public profile and email; the outcome arrives later through
                // onActivityResult and the registered callback, not here.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks up the account for a Facebook id and routes to home or to sign-up; the loader is shown
     * here and dismissed in whichever callback answers.
     */
    private void socialLogin(String socialId, Profile profile) {
        progressView.show();
        ApiClient.getApiService(activity).socialLogin(socialId).enqueue(new Callback<AuthUserBean>() {
            @Override
            public void onResponse(Call<AuthUserBean> call, Response<AuthUserBean> response) {
                progressView.dismiss();
                AuthUserBean body = response.body();
                // Success needs both the status constant, compared without case, and a non-empty
                // result; a success status with an empty result takes the sign-up path.
                if (body.getStatus().equalsIgnoreCase(Constants.SUCCESS) && !body.getResult().isEmpty()) {
                    // The whole response, not just the result, is stored as JSON, together with
                    // the session flag.
                    PrefManager.putString(Constants.USERINFO, new Gson().toJson(body));
                    PrefManager.putBoolean(Constants.LOGINSESSION, true);
                    startActivity(new Intent(activity, HomeActivity.class));
                    // Finishing removes this screen, so back from home does not return to the
                    // sign-in choice.
                    finish();
                } else {
                    // Unknown account: sign up with a phone number, pre-filled from the profile.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // These extras tell LoginActivity this is a social registration; email is sent
                    // empty and the image is the profile's link URI as a string.
                    intent.putExtra("type", "social");
                    intent.putExtra("social_id", socialId);
                    intent.putExtra("name", profile.getName());
                    intent.putExtra("email", "");
                    intent.putExtra("image", profile.getLinkUri().toString());
                    intent.putExtra("for", "register");
                    // Unlike the known-account path, this screen stays open underneath the sign-up
                    // screen.
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<AuthUserBean> call, Throwable t) {
                // onApiFailure dismisses the loader, then shows the no-internet text or the error
                // message.
                onApiFailure(progressView, t);
            }
        });
    }
}
