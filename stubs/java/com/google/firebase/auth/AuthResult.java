// Stand-in for Firebase Auth's AuthResult: the result of a successful sign-in of the phone-auth stand-in.
package com.google.firebase.auth;

public interface AuthResult {
}
