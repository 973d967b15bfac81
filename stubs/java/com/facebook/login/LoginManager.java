// Stand-in for Facebook Login's LoginManager: a login signs in a stand-in identity read from the settings
// bee.facebook_id, bee.facebook_name and bee.facebook_picture (the Profile's link Uri), sets facebook-core's
// current AccessToken and Profile and calls the registered callback on the main thread.
package com.facebook.login;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = System.getProperty("bee.facebook_id", "100000000000001");
            String name = System.getProperty("bee.facebook_name", "Test Rider");
            String picture = System.getProperty("bee.facebook_picture", "http://127.0.0.1/facebook_picture.png");
            int space = name.indexOf(' ');
            AccessToken token = new AccessToken("token" + id, FacebookSdk.getApplicationId(), id, permissions,
                    null, AccessTokenSource.TEST_USER, null, null, null);
            AccessToken.setCurrentAccessToken(token);
            Profile.setCurrentProfile(new Profile(id, space < 0 ? name : name.substring(0, space), null,
                    space < 0 ? "" : name.substring(space + 1), name, Uri.parse(picture)));
            if (callback != null) callback.onSuccess(new LoginResult(token));
        });
    }
}
