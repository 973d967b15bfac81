// Stand-in for RxMediaPicker: build() returns an Observable that opens PickerActivity (the system's image
// picker) and emits the Uri of the chosen picture.
package iam.thevoid.mediapicker.rxmediapicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;

public class RxMediaPicker {
    private final Context context;

    private RxMediaPicker(Context context) {
        this.context = context;
    }

    public static RxMediaPicker builder(Context context) {
        return new RxMediaPicker(context);
    }

    public RxMediaPicker pick(Purpose.Pick pick) {
        return this;
    }

    public RxMediaPicker take(Purpose.Take take) {
        return this;
    }

    public Observable<Uri> build() {
        return Observable.create(emitter -> {
            PickerActivity.emitter = emitter;
            context.startActivity(new Intent(context, PickerActivity.class));
        });
    }
}
