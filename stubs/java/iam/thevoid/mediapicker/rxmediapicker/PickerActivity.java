// Stand-in for RxMediaPicker's picker screen: starts the system's image picker (ACTION_GET_CONTENT image/*)
// and hands the chosen Uri to the waiting RxMediaPicker Observable.
package iam.thevoid.mediapicker.rxmediapicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.reactivex.ObservableEmitter;

public class PickerActivity extends Activity {
    static ObservableEmitter<Uri> emitter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (emitter != null) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) emitter.onNext(data.getData());
            emitter.onComplete();
            emitter = null;
        }
        finish();
    }
}
