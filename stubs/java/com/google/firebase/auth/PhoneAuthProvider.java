// Stand-in for Firebase Auth's PhoneAuthProvider: makes a 6-digit code per verification and "sends" it by
// logging the SMS text (tag "SMS", "Your verification code is 123456"); FirebaseAuth checks it at sign-in.
package com.google.firebase.auth;

import android.util.Log;

import com.google.firebase.FirebaseException;

import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final PhoneAuthProvider instance = new PhoneAuthProvider();
    private final Random random = new Random();

    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        if (verificationId == null) throw new IllegalArgumentException("No verification id");
        return new PhoneAuthCredential(verificationId, code);
    }

    /**
     * Ignores timeout and unit and never calls onVerificationCompleted, while the SDK can verify
     * instantly or by auto-retrieved SMS.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Executor executor,
                                  OnVerificationStateChangedCallbacks callbacks) {
        // Only a plus sign and digits pass here; the SDK checks the number with its server.
        if (phoneNumber == null || !phoneNumber.matches("\\+\\d+")) {
            executor.execute(() -> callbacks.onVerificationFailed(
                    new FirebaseException("The format of the phone number provided is incorrect.")));
            return;
        }
        String id = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(id, code);
        Log.i("SMS", "Your verification code is " + code);
        executor.execute(() -> callbacks.onCodeSent(id, new ForceResendingToken()));
    }

    public static abstract class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}
