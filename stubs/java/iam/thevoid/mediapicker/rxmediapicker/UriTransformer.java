// Stand-in for RxMediaPicker's UriTransformer: turns a picked Uri into a file path (a file: Uri's path, or a
// copy of the content in the cache dir).
package iam.thevoid.mediapicker.rxmediapicker;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.ObservableTransformer;

public class UriTransformer {
    public static ObservableTransformer<Uri, String> filepath(Context context) {
        return upstream -> upstream.map(uri -> {
            if ("file".equals(uri.getScheme())) return uri.getPath();
            File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            return file.getPath();
        });
    }
}
