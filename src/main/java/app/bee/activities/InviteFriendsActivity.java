/*
 * Shows the user's referral code and lets them share an invite message through one of several apps
 * or by SMS. onCreate binds the views, fills in the code and calls createLink. createLink asks
 * Firebase Dynamic Links for a short link built around the referral code and stores the result in
 * sharelinktext. onViewClicked reads that field later, so what gets shared depends on how far the
 * link request has got: the short link on success, the plain deep link on failure, or an empty
 * string before either callback runs.
 */
package app.bee.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bee.R;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.clWhatsapp)
    ConstraintLayout clWhatsapp;
    @BindView(R.id.clFacebook)
    ConstraintLayout clFacebook;
    @BindView(R.id.clTwitter)
    ConstraintLayout clTwitter;
    @BindView(R.id.clContact)
    ConstraintLayout clContact;
    @BindView(R.id.tvCode)
    TextView tvCode;

    /**
     * Loader created in onCreate; createLink shows it and both of its callbacks dismiss it.
     */
    Dialog progDialog;
    /**
     * Link placed after "URL:" in every shared message; it starts empty and is replaced by
     * createLink's success or failure callback.
     */
    String sharelinktext = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        progDialog = ProgressView.getLoader(activity);

        Utils.changeStatusBarColor(activity, fakeStatusBar);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCode.setText(Utils.getUserInfo().getUser_referral_id());

        // The loader stays up until the short link arrives or fails; a failure shares the long link.
        createLink();

    }

    @OnClick({R.id.clWhatsapp, R.id.clFacebook, R.id.clTwitter, R.id.clContact})
    public void onViewClicked(View view) {

        // Message is the invite text, the referral code, a newline, then "URL:" and the current
        // link; with code ABC and link L it ends in "ABC\nURL:L".
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.invite_friends_content)).
                append(Utils.getUserInfo().getUser_referral_id());
        sb.append("\n");
        sb.append("URL:").append(sharelinktext);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        // Each of the first three cases sends a plain-text ACTION_SEND to one fixed app package,
        // so no chooser appears; if that app is not installed, shareIntent catches the failure.
        switch (view.getId()) {
            case R.id.clWhatsapp:
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                shareIntent(sendIntent);
                break;

            case R.id.clFacebook:
                sendIntent.setPackage("com.facebook.katana");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                shareIntent(sendIntent);
                break;

            case R.id.clTwitter:
                sendIntent.setPackage("com.twitter.android");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                shareIntent(sendIntent);
                break;

            case R.id.clContact:
                // An smsto: URI with no number opens an SMS app with an empty recipient; the text
                // goes in the "sms_body" extra instead of EXTRA_TEXT.
                Uri smsUri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
                intent.putExtra("sms_body", sb.toString());
                shareIntent(intent);
                break;

        }
    }


    private void createLink() {
        progDialog.show();
        // Deep link carries the referral code as the invitedby query value; the same string is
        // what gets shared if the short link cannot be made.
        String deepLink = "http://invite.example/?invitedby=" + Utils.getUserInfo().getUser_referral_id();

        // Sets Android parameters for this package (minimum version 4) and iOS parameters, then
        // requests the short form asynchronously; the listeners run on completion, after
        // createLink has returned.
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(deepLink))
                .setDomainUriPrefix("https://links.example?")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder
                        (getPackageName()).setMinimumVersion(4).build())

                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.example.ios")
                                .setAppStoreId("123456789")
                                .setMinimumVersion("1.0.1")
                                .build())

                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        progDialog.dismiss();
                        // From here on, every shared message carries the short URL.
                        sharelinktext = shortDynamicLink.getShortLink().toString();

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        progDialog.dismiss();
                        sharelinktext = deepLink;
                        // Concatenating with "" turns a null exception message into the text
                        // "null" instead of passing null.
                        Utils.showSnack(activity, e.getMessage() + "");
                    }
                });
    }

    /**
     * Starts the intent and turns ActivityNotFoundException, thrown when no installed app can
     * handle it, into a snackbar instead of a crash.
     */
    private void shareIntent(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Utils.showSnack(activity, getString(R.string.app_not));
        }
    }
}
