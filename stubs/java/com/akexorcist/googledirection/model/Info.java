// Stand-in for the Google Direction library's Info: a display text and its value (metres or seconds).
package com.akexorcist.googledirection.model;

public class Info {
    private final String text, value;

    Info(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
