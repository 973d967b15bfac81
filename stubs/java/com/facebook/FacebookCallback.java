// Stand-in for Facebook's FacebookCallback (in facebook-common, not in the facebook-core on the class path):
// the result callback LoginManager's stand-in calls.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
