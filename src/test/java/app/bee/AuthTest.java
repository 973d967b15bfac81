package app.bee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import app.bee.activities.AuthActivity;
import app.bee.activities.HomeActivity;
import app.bee.activities.LoginActivity;
import app.bee.activities.OTPActivity;
import app.bee.activities.PersonalInformationActivity;
import app.bee.activities.SplashActivity;
import app.bee.activities.VerifiedActivity;
import app.bee.utils.Constants;
import app.bee.utils.PrefManager;
import app.bee.utils.Utils;
import okhttp3.OkHttpClient;
import stubs.server.Backend;
import stubs.server.Control;

public class AuthTest extends BeeTest {
    /**
     * The invitedby value of this link is what the splash stores under INVITEBY and what a later
     * sign-up sends as invite_by.
     */
    private static final Uri INVITE = Uri.parse("http://invite.example/?invitedby=ALINE1");

    @Test
    public void startFetchesVehicleAndRoutesBySession() {
        // The vehicle settings arrive on their own after the app starts, so this idles the looper
        // until the answer has been written to the prefs.
        waitUntil(() -> "BEE-MOTO".equals(PrefManager.getString(Constants.VEHICLE)));
        assertEquals("150", PrefManager.getString(Constants.PRICE_PER_KM));
        Intent link = new Intent(Intent.ACTION_VIEW, INVITE);
        // Checks that the manifest sends a VIEW of the invite link to the splash screen, so the
        // rest of the test goes the way a tapped link would.
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // With no session stored, the splash opens the auth screen and finishes itself.
        started(splash, AuthActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals("ALINE1", PrefManager.getString(Constants.INVITEBY));

        // signIn writes the session prefs, so the second splash goes to Home and must pass the
        // "from" extra on unchanged.
        signIn(PAUL);
        Intent main = app.getPackageManager().getLaunchIntentForPackage("app.bee").putExtra("from", Constants.PUSH);
        splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        assertEquals(Constants.PUSH, started(splash, HomeActivity.class).getStringExtra("from"));
    }

    @Test
    public void phoneSignIn() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth, R.id.btnPhone);
        LoginActivity login = next(auth, LoginActivity.class);
        type(login, R.id.etPhoneNumber, ALINE);
        click(login, R.id.btnLogin);
        OTPActivity otp = next(login, OTPActivity.class);
        assertEquals(ALINE, ((TextView) otp.findViewById(R.id.etPhoneNumber)).getText().toString());
        // Types a code sure to be wrong: if the newest SMS code is 000000 this types 111111, and
        // otherwise it types 000000.
        type(otp, R.id.ovOTP, sms().equals("000000") ? "111111" : "000000");
        click(otp, R.id.btnLogin);
        snack(otp, "The sms verification code used to create the phone auth credential is invalid.");
        // A refused code must start no screen. The right code is then typed on the same screen.
        assertNull(shadowOf(otp).peekNextStartedActivity());
        type(otp, R.id.ovOTP, sms());
        click(otp, R.id.btnLogin);
        started(otp, HomeActivity.class);
        assertTrue(PrefManager.getBoolean(Constants.LOGINSESSION));
        assertEquals("Aline", Utils.getUserInfo().getUser_first_name());
        // The backend record must now carry the device type the app sends.
        assertEquals(Constants.DEVICE_TYPE, Control.userByMobile(ALINE).get("user_device_type").getAsString());
    }

    @Test
    public void signUpFromInviteLink() throws Exception {
        // No session is stored here, so the splash goes to the auth screen and keeps ALINE1 for
        // the sign-up that follows.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, INVITE)).setup().get();
        AuthActivity auth = next(splash, AuthActivity.class);
        click(auth, R.id.btnPhone);
        // 690000001 is unknown to the backend, so login leads through the verified screen to the
        // personal information form.
        PersonalInformationActivity info = verify(next(auth, LoginActivity.class), "690000001");
        click(info, R.id.btnDone);
        // Done with an empty form is refused with the first-name error, before any call is made.
        snack(info, info.getString(R.string.first_name_error));
        type(info, R.id.etFirstName, "Marie");
        type(info, R.id.etLastName, "Eboa");
        click(info, R.id.ivFemale);
        File photo = pickPhoto(info, new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        click(info, R.id.btnDone);
        started(info, HomeActivity.class);
        JsonObject user = Control.userByMobile("690000001");
        assertEquals("Eboa", user.get("user_last_name").getAsString());
        assertEquals("female", user.get("user_gender").getAsString());
        assertEquals("ALINE1", user.get("invite_by").getAsString());
        // The Content-Length the backend serves for user_profile must equal the picked file's size
        // (7 bytes here), showing that the whole photo was uploaded.
        assertEquals(photo.length(), new URL(user.get("user_profile").getAsString()).openConnection().getContentLengthLong());
        assertEquals(user.get("user_id").getAsString(), Utils.getUserInfo().getUser_id());
        assertTrue(PrefManager.getBoolean(Constants.LOGINSESSION));
    }

    @Test
    public void socialSignInAndSignUp() {
        // The property applies only to the first click and is cleared in finally, so neither the
        // second half of this test nor any later test sees it.
        System.setProperty("bee.facebook_id", "fb-10002");
        try {
            AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
            click(auth, R.id.btnFacebook);
            started(auth, HomeActivity.class);
        } finally {
            System.clearProperty("bee.facebook_id");
        }
        // With the property set, the Facebook login lands on an existing rider (Paul) and skips
        // sign-up.
        assertEquals("Paul", Utils.getUserInfo().getUser_first_name());
        assertTrue(PrefManager.getBoolean(Constants.LOGINSESSION));

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Without the property the Facebook login asks for a phone number. The form then comes
        // prefilled with "Test" and "Rider", and Done needs no edits.
        click(auth, R.id.btnFacebook);
        PersonalInformationActivity info = verify(next(auth, LoginActivity.class), "690000002");
        assertEquals("Test", text(info, R.id.etFirstName));
        assertEquals("Rider", text(info, R.id.etLastName));
        click(info, R.id.btnDone);
        started(info, HomeActivity.class);
        JsonObject user = Control.userByMobile("690000002");
        // Both the social id and the picture URL from the Facebook answer must reach the backend
        // record as they are.
        assertEquals("100000000000001", user.get("social_id").getAsString());
        assertEquals("http://127.0.0.1/facebook_picture.png", user.get("user_profile").getAsString());
        assertEquals("Test", Utils.getUserInfo().getUser_first_name());
    }

    @Test
    public void loginRefusesEmptyNumberAndDriverAccount() {
        // the API client writes no request or response bodies to the log
        List<String> logged = new ArrayList<>();
        // Collects every message logged on the java.util.logging logger named after OkHttpClient
        // while the login calls run.
        java.util.logging.Handler capture = new java.util.logging.Handler() {
            public void publish(LogRecord r) {
                logged.add(r.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(capture);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btnLogin);
        snack(login, login.getString(R.string.enter_phone_num));
        // A number that belongs to a driver account is refused with the backend's message.
        type(login, R.id.etPhoneNumber, "675000101");
        click(login, R.id.btnLogin);
        snack(login, "This number belongs to a driver account: please use the driver app");
        // From here the backend answers HTTP 500 on the OTP path, so the ALINE login fails with
        // that text.
        Backend.breakPath("User_api/user_login_otp");
        type(login, R.id.etPhoneNumber, ALINE);
        click(login, R.id.btnLogin);
        snack(login, HTTP_500);
        assertNull(shadowOf(login).peekNextStartedActivity());
        // No user info was stored, so no session exists after the three refusals.
        assertEquals("", PrefManager.getString(Constants.USERINFO));
        // The handler is removed before the assertion, so a failing check does not leave it on the
        // JVM-wide logger.
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(capture);
        // The driver number must appear in none of the captured messages. The whole list becomes
        // the failure text.
        assertTrue(logged.toString(), logged.stream().noneMatch(m -> m.contains("675000101")));
    }

    @Test
    public void otpRefusesEmptyOrStaleCodeAndResendWorks() {
        // The OTP screen is built directly for a login. Creating it sends the first code, which
        // sms() reads on the next line.
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, new Intent(app, OTPActivity.class)
                .putExtra("country_code_", 237).putExtra("country_code", "+237").putExtra("phone", ALINE)
                .putExtra("for", "login")).setup().get();
        String first = sms();
        click(otp, R.id.btnLogin);
        snack(otp, otp.getString(R.string.enter_otp));
        click(otp, R.id.tvResend);
        snack(otp, otp.getString(R.string.code_sent_successfully));
        // One SMS when the screen is created and one from the resend make exactly two.
        assertEquals(2, ShadowLog.getLogsForTag("SMS").size());
        // The resend may repeat the first code. Only when it differs is the stale code tried, and
        // it must then be refused.
        if (!first.equals(sms())) {
            type(otp, R.id.ovOTP, first);
            click(otp, R.id.btnLogin);
            snack(otp, "The sms verification code used to create the phone auth credential is invalid.");
        }
        type(otp, R.id.ovOTP, sms());
        click(otp, R.id.btnLogin);
        started(otp, HomeActivity.class);
    }

    @Test
    public void socialSignUpUploadsAPickedPhoto() throws Exception {
        // A social sign-up already has a Facebook picture URL. The picked photo must replace it,
        // as the size check below shows.
        PersonalInformationActivity info = socialSignUp("Cher Mbia", "http://127.0.0.1/facebook_picture.png", "690000004");
        File photo = pickPhoto(info, new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5});
        click(info, R.id.btnDone);
        started(info, HomeActivity.class);
        JsonObject user = Control.userByMobile("690000004");
        assertEquals("fb-7", user.get("social_id").getAsString());
        assertEquals(photo.length(), new URL(user.get("user_profile").getAsString()).openConnection().getContentLengthLong());
    }

    @Test
    public void signUpRequiresBothNames() {
        // A one-word name fills only the first name, so Done fails first on the empty last name.
        PersonalInformationActivity info = socialSignUp("Cher", "", "690000003");
        assertEquals("Cher", text(info, R.id.etFirstName));
        click(info, R.id.btnDone);
        snack(info, info.getString(R.string.last_name_error));
        type(info, R.id.etFirstName, "");
        type(info, R.id.etLastName, "Mbia");
        click(info, R.id.btnDone);
        snack(info, info.getString(R.string.first_name_error));
        // With register_user answering 500, the form stays open, starts nothing and creates no
        // user.
        Backend.breakPath("User_api/register_user");
        type(info, R.id.etFirstName, "Cher");
        click(info, R.id.btnDone);
        snack(info, HTTP_500);
        assertNull(shadowOf(info).peekNextStartedActivity());
        assertNull(Control.userByMobile("690000003"));
        // The back button finishes the form.
        click(info, R.id.ivBack);
        assertTrue(info.isFinishing());
    }

    @Test
    public void otpVerificationFailureClosesTheLoader() {
        // "67 12" is a malformed number, so verification fails as soon as the screen starts, with
        // the format message.
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, new Intent(app, OTPActivity.class)
                .putExtra("country_code_", 237).putExtra("country_code", "+237").putExtra("phone", "67 12")
                .putExtra("for", "login")).setup().get();
        snack(otp, "The format of the phone number provided is incorrect.");
        click(otp, R.id.tvResend);
        // After a resend with the same bad number, the loader dialog must be closed again and no
        // SMS logged.
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ShadowLog.getLogsForTag("SMS").size());
    }

    /** The personal information screen of a social sign-up (id fb-7) with this name, picture and number. */
    private PersonalInformationActivity socialSignUp(String name, String image, String mobile) {
        return Robolectric.buildActivity(PersonalInformationActivity.class, new Intent(app, PersonalInformationActivity.class)
                .putExtra("type", "social").putExtra("name", name).putExtra("image", image).putExtra("social_id", "fb-7")
                .putExtra("country_code", "+237").putExtra("phone", mobile)).setup().get();
    }

    /** Login with this new number, the SMS code, then the verified screen: the personal information screen. */
    private PersonalInformationActivity verify(LoginActivity login, String mobile) {
        type(login, R.id.etPhoneNumber, mobile);
        click(login, R.id.btnLogin);
        OTPActivity otp = next(login, OTPActivity.class);
        type(otp, R.id.ovOTP, sms());
        click(otp, R.id.btnLogin);
        // A number the backend does not know goes to the verified screen; a known one, as in
        // phoneSignIn, goes straight to Home.
        VerifiedActivity verified = next(otp, VerifiedActivity.class);
        click(verified, R.id.btnLogin);
        return next(verified, PersonalInformationActivity.class);
    }

    /**
     * The code is the last six characters of the newest "SMS" log message, so a message ending in
     * "482913" gives "482913". With no SMS logged, logs.get(-1) throws.
     */
    private static String sms() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMS");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.length() - 6);
    }

    /** Waits (letting the snackbar animations run) until the newest snackbar shows this text. */
    private static void snack(Activity activity, String text) {
        // Each round moves the looper clock 100 ms so snackbar animations advance, then compares
        // the newest snackbar's text. waitUntil fails after 15 s.
        waitUntil(() -> {
            idleFor(100);
            return text.equals(snack(activity));
        });
    }
}
