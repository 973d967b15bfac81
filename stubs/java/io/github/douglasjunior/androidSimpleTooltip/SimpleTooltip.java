// Stand-in for SimpleTooltip (io.github.douglasjunior.androidSimpleTooltip): show() puts the text in a popup
// beside the anchor view; a tap on it or outside closes it.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    private final View anchor;
    private final int gravity;
    private final PopupWindow popup;

    private SimpleTooltip(Builder b) {
        anchor = b.anchor;
        gravity = b.gravity;
        TextView text = new TextView(b.context);
        text.setText(b.text);
        text.setTextColor(b.textColor);
        int pad = (int) (8 * b.context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(b.backgroundColor));
        popup.setOutsideTouchable(true);
        text.setOnClickListener(v -> popup.dismiss());
    }

    public void show() {
        anchor.post(() -> {
            if (anchor.getWindowToken() == null) return;
            View content = popup.getContentView();
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
            int x = gravity == Gravity.START || gravity == Gravity.LEFT ? -w
                    : gravity == Gravity.END || gravity == Gravity.RIGHT ? anchor.getWidth() : 0;
            int y = x != 0 ? -(anchor.getHeight() + h) / 2 : gravity == Gravity.TOP ? -anchor.getHeight() - h : 0;
            popup.showAsDropDown(anchor, x, y);
        });
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private CharSequence text;
        /**
         * Unset colours stay 0, which is fully transparent, and no arrow is drawn. The library has
         * its own default colours and shows an arrow unless that is turned off.
         */
        private int gravity = Gravity.BOTTOM, backgroundColor, textColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * The flag is ignored in this stub, unlike the library, where animated(true) keeps the
         * shown tooltip moving.
         */
        public Builder animated(boolean animated) {
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
