package ui;

/** One letter image on the letter wheel. */
public final class LetterItem {
    public final int drawableRes;

    public LetterItem(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
