package com.veldania.keralamotorvehicle;

/**
 * One list row: a name, its number (or fine, or kind) as text, and an image resource.
 */
public class ExampleModel {

    private final String mText;
    private final String number;
    private final int image;

    public ExampleModel(String mText, String number, int image) {
        this.mText = mText;
        this.number = number;
        this.image = image;
    }

    public String getmText() {
        return mText;
    }

    public String getNumber() {
        return number;
    }

    public int getImage() {
        return image;
    }
}
