// Stand-in for the CountryCodePicker view (com.hbb20): shows the selected calling code (Cameroon, 237, by
// default); a tap offers a few other codes in a list dialog.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountryCodePicker extends TextView {
    private static final int[] CODES = {237, 234, 235, 236, 240, 241, 242, 33, 1};
    private int code;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCountryForPhoneCode(237);
        setOnClickListener(v -> {
            String[] items = new String[CODES.length];
            for (int i = 0; i < CODES.length; i++) items[i] = "+" + CODES[i];
            new AlertDialog.Builder(getContext()).setItems(items, (d, i) -> setCountryForPhoneCode(CODES[i])).show();
        });
    }

    public void setCountryForPhoneCode(int code) {
        this.code = code;
        setText(getSelectedCountryCodeWithPlus());
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + code;
    }

    public int getSelectedCountryCodeAsInt() {
        return code;
    }
}
