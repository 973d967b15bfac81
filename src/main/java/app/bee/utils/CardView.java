/*
 * Flat single-colour rectangle drawable with per-corner radii; the three equal gradient stops give
 * no visible gradient.
 */
package app.bee.utils;

import android.graphics.drawable.GradientDrawable;

public class CardView extends GradientDrawable {
    public CardView(int color, float[] radii) {
        super(Orientation.BOTTOM_TOP, new int[]{color, color, color});
        setShape(GradientDrawable.RECTANGLE);
        setCornerRadii(radii);

    }
}
