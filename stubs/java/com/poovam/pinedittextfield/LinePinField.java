// Stand-in for the LinePinField view (com.poovam.pinedittextfield): a plain field for the 6-digit code.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

public class LinePinField extends AppCompatEditText {
    public LinePinField(Context context) {
        this(context, null);
    }

    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}
