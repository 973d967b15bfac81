// Stand-in for Firebase Auth's FirebaseAuth: signs in when the code matches the one PhoneAuthProvider made
// for the verification id, answering on the main thread through a real play-services Task.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            String code = PhoneAuthProvider.codes.get(credential.verificationId);
            if (code != null && code.equals(credential.getSmsCode())) source.setResult(new AuthResult() {
            });
            else source.setException(new FirebaseException(
                    "The sms verification code used to create the phone auth credential is invalid."));
        });
        return source.getTask();
    }
}
