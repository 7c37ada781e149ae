// Stand-in for promptlibrary (me.leefeng.promptlibrary.PromptButton): a dialog button's text, colours and click listener.
package me.leefeng.promptlibrary;

import android.graphics.Color;

public class PromptButton {
    private final String text;
    private final PromptButtonListener listener;
    private int textColor = Color.BLACK;
    private int focusBacColor = Color.LTGRAY;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setFocusBacColor(int focusBacColor) {
        this.focusBacColor = focusBacColor;
    }

    String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    int getFocusBacColor() {
        return focusBacColor;
    }

    PromptButtonListener getListener() {
        return listener;
    }
}
