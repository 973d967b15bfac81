/*
 * Verifies a phone number with an SMS code through Firebase phone auth, then sends the user on to
 * the next screen. onCreate reads the phone number and dial code from the launching intent and
 * requests a code straight away. The callbacks store the verification id in mVerificationId. A
 * code the user types, or one read from an auto-verified credential, is made into a credential and
 * signed in. On success the "for" extra picks the next screen: "register" passes the intent's
 * details on to VerifiedActivity, and any other value marks the login session and opens
 * HomeActivity. One progress dialog is shown before each request and dismissed by whichever
 * callback ends it.
 */
package app.bee.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.bee.R;
import app.bee.utils.PrefManager;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.poovam.pinedittextfield.LinePinField;

import java.util.concurrent.TimeUnit;

public class OTPActivity extends AppCompatActivity {

    @BindView(R.id.ccp2)
    CountryCodePicker ccp2;
    @BindView(R.id.etPhoneNumber)
    TextView etPhoneNumber;
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.ovOTP)
    LinePinField ovOTP;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvTextView)
    LinearLayout tvTextView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ccMain)
    CardView ccMain;
    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Set to this instance in onCreate; it serves as the context for snackbars, the loader,
     * keyboard hiding and the shared-element transition.
     */
    Activity activity;
    /**
     * Created in onCreate, before the first send, because every verification callback dismisses
     * it.
     */
    Dialog progressDialog;
    /**
     * Set true by the resend tap and not reset anywhere here, so after one resend every later
     * onCodeSent also shows the success snack.
     */
    boolean resend = false;
    /**
     * Null until onCodeSent first runs; verifyVerificationCode pairs it with the typed code to
     * build the credential.
     */
    private String mVerificationId;

    //firebase auth object
    private FirebaseAuth mAuth;

    //the callback to detect the verification status
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks
            = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            //Getting the code sent by SMS
            String code = phoneAuthCredential.getSmsCode();

            //sometime the code is not detected automatically
            //in this case the code will be null
            //so user has to manually enter the code
            if (code != null) {
                // Setting the text also fires the pin field's TextWatcher, which scrolls the form
                // down.
                ovOTP.setText(code);
                //verifying the code
                verifyVerificationCode(code);
            }

        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // This covers failures of both the first send and a resend, and Firebase's own message
            // is shown to the user.
            progressDialog.dismiss();
            Utils.showSnack(activity, e.getMessage());
            e.printStackTrace();
        }

        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            // Each send replaces the stored id, so a typed code is checked against the most recent
            // request.
            mVerificationId = s;
            progressDialog.dismiss();
            // Only a resend shows a snack; the first, automatic send just closes the loader.
            if (resend) {
                progressDialog.dismiss();
                Utils.showSnack(activity, getString(R.string.code_sent_successfully));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Binding must come before any @BindView field is touched below.
        ButterKnife.bind(this);
        activity = OTPActivity.this;
        mAuth = FirebaseAuth.getInstance();
        progressDialog = ProgressView.getLoader(activity);
        Utils.changeStatusBarColor(OTPActivity.this, fakeStatusBar);
        // Resize mode lets the layout shrink when the keyboard opens, and the hidden state keeps
        // the keyboard closed on entry.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ovOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Scrolls to the bottom before each edit so the lower part of the form stays
                // visible above the keyboard.
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // These rounded backgrounds come from the app's own CardView drawable class, not the
        // support CardView bound as ccMain.
        btnLogin.setBackgroundDrawable(new app.bee.utils.CardView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(10)));
        tvTextView.setBackgroundDrawable(new app.bee.utils.CardView(Color.parseColor("#EDFFE6"), Utils.getRadius(10)));
        ivBack.setOnClickListener(view -> activity.finish());
        etPhoneNumber.setText(getIntent().getStringExtra("phone"));
        // The int extra "country_code_" only picks the flag shown, defaulting to 0 when absent;
        // the picker is disabled so the country can't change here.
        ccp2.setCountryForPhoneCode(getIntent().getIntExtra("country_code_", 0));
        ccp2.setEnabled(false);
        // The string extra "country_code" is the one actually dialled, joined in front of the
        // number by sendVerificationCode.
        sendVerificationCode(getIntent().getStringExtra("phone"),getIntent().getStringExtra("country_code"));
    }


    /**
     * ButterKnife routes taps on both the resend link and the login button here through debounced
     * listeners.
     */
    @OnClick({R.id.tvResend, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvResend:
                // Showing a dialog on a finishing activity can fail, so the show is guarded.
                if (!activity.isFinishing())
                    progressDialog.show();
                resend = true;
                // No ForceResendingToken is passed, so this is a fresh request and onCodeSent
                // delivers a new id.
                sendVerificationCode(getIntent().getStringExtra("phone"),getIntent().getStringExtra("country_code"));
                break;
            case R.id.btnLogin:
                String otp = ovOTP.getText().toString();
                // Empty input is rejected before any Firebase call.
                if(otp.equalsIgnoreCase("")){
                    Utils.showSnack(activity,getString(R.string.enter_otp));
                }else{
                    if(otp.equalsIgnoreCase(getIntent().getStringExtra("otp"))){
                        Utils.showSnack(activity,getString(R.string.please_enter_valid_otp));

                    }else{
                        verifyVerificationCode(otp);
                    }
                }
                break;
        }
    }

    private void sendVerificationCode(final String phoneNumber, final String countryCode) {

        // The two strings are joined with no separator, e.g. "+91" and "9876543210" become
        // "+919876543210". Firebase waits up to 60 seconds for auto-retrieval and runs the
        // callbacks on the main thread, so they can touch views directly.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                countryCode+phoneNumber,
                60,
                TimeUnit.SECONDS,
                TaskExecutors.MAIN_THREAD,
                mCallbacks);


    }

    /**
     * Shared by manual entry and auto-retrieval. It shows the loader, hides the keyboard and
     * builds the credential from the stored id and the given code.
     */
    private void verifyVerificationCode(String code) {

        if (!activity.isFinishing())
            progressDialog.show();
        Utils.hideKeyboardFrom(activity);
        //creating the credential
        try {
            // Any exception from building the credential is caught below and reported as an
            // invalid code instead of escaping.
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
            signInWithPhoneAuthCredential(credential);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            Utils.showSnack(activity, getString(R.string.please_enter_valid_otp));
        }

    }


    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // The listener is registered against the activity, so it is removed when the activity
        // stops.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // The loader is dismissed first, so it closes on both success and failure.
                        progressDialog.dismiss();
                        if (task.isSuccessful()) {
                            if (getIntent().getStringExtra("for").equalsIgnoreCase("register")) {
                                Intent intent = new Intent(OTPActivity.this, VerifiedActivity.class);
                                intent.putExtra("for", getIntent().getStringExtra("for"));
                                intent.putExtra("type", getIntent().getStringExtra("type"));
                                intent.putExtra("country_code_", getIntent().getIntExtra("country_code_", 0));
                                intent.putExtra("country_code", getIntent().getStringExtra("country_code"));
                                intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                // social_id defaults to "" so VerifiedActivity gets the extra for
                                // every type; the "social" type overwrites it and adds name, email
                                // and image.
                                intent.putExtra("social_id","");
                                if(getIntent().getStringExtra("type").equalsIgnoreCase("social")){
                                    intent.putExtra("social_id",getIntent().getStringExtra("social_id"));
                                    intent.putExtra("name",getIntent().getStringExtra("name"));
                                    intent.putExtra("email",getIntent().getStringExtra("email"));
                                    intent.putExtra("image",getIntent().getStringExtra("image"));
                                }
                                // ccMain is the shared element under the name "cardView", and
                                // finish() afterwards keeps back from returning to this screen.
                                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, ccMain, "cardView");
                                startActivity(intent, optionsCompat.toBundle());
                                finish();
                            } else {
                                PrefManager.putBoolean("loginSession", true);
                                startActivity(new Intent(OTPActivity.this, HomeActivity.class));
                                // finishAffinity clears this task's activities below Home, so back
                                // exits instead of returning to login screens.
                                finishAffinity();
                            }
                        } else {
                            // Shows Firebase's reason for the failure, such as a wrong code.
                            Utils.showSnack(activity, task.getException().getMessage());

                        }
                    }
                });
    }


}
