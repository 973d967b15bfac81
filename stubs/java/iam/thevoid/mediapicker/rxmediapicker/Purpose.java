// Stand-in for RxMediaPicker's Purpose: what to pick or take (only a picked image is served here).
package iam.thevoid.mediapicker.rxmediapicker;

public final class Purpose {
    public enum Pick {IMAGE}

    public enum Take {PHOTO}
}
