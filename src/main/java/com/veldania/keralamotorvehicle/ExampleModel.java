package com.veldania.keralamotorvehicle;

/**
 * One list row: a name, its number (or fine, or kind) as text, and an image resource.
 */
public class ExampleModel {

    private final String mText;
    private final String bno;
    private final int image;

    public ExampleModel(String mText, String bno, int image) {
        this.mText = mText;
        this.bno = bno;
        this.image = image;
    }

    public String getmText() {
        return mText;
    }

    public String getBno() {
        return bno;
    }

    public int getImage() {
        return image;
    }
}
