/*
 * Subclass of AppCompatRatingBar that only forwards the three standard view constructors, so
 * layouts can use it under the app's own package.
 */
package app.bee.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

public class RatingBar extends AppCompatRatingBar {
    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
