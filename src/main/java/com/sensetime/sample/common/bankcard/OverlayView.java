/*
 * Dims the whole view except a centred, card-shaped window, outlines that window in white and
 * writes a tip centred below it. getCardRect recomputes the window from the current size and
 * orientation on each call. onDraw uses that same method, so the drawn frame always matches the
 * rect given to callers at a given size. setIsVerticalCard and setText change state and then
 * invalidate, so the next draw reflects the change.
 */
package com.sensetime.sample.common.bankcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scan mask over the camera preview: a card-shaped frame (ISO card ratio, horizontal or vertical)
 * with a tip below it; the frame is the area handed to recognition.
 */
public class OverlayView extends View {

    /**
     * Card width over card height, about 1.585.
     */
    private static final float CARD_RATIO = 85.6f / 54f;

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean verticalCard = false;
    private String text = "";

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0x99 out of 0xFF (about 60 percent) over black darkens the preview outside the
        // frame.
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Converts 16 scaled pixels to pixels, so the tip follows the user's font-size setting.
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.WHITE);
    }

    public void setIsVerticalCard(boolean vertical) {
        verticalCard = vertical;
        invalidate();
    }

    public void setText(int resId, int color) {
        text = getResources().getString(resId);
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * The card frame in this view's coordinates.
     */
    public Rect getCardRect() {
        // Before layout, width and height are 0, so the returned rect is empty.
        int width = getWidth();
        int height = getHeight();
        int cardWidth;
        int cardHeight;
        if (verticalCard) {
            // Vertical: the frame takes 3/5 of the view height and its width is height divided by
            // the ratio. For a 1000-high view, cardHeight is 600 and cardWidth is round(600/1.585)
            // = 379.
            cardHeight = height * 3 / 5;
            cardWidth = Math.round(cardHeight / CARD_RATIO);
        } else {
            // Horizontal: the frame takes 4/5 of the view width. For a 1080-wide view, cardWidth
            // is 864 and cardHeight is round(864/1.585) = 545.
            cardWidth = width * 4 / 5;
            cardHeight = Math.round(cardWidth / CARD_RATIO);
        }
        // Integer halving centres the frame; an odd leftover pixel falls to the right or bottom.
        int left = (width - cardWidth) / 2;
        int top = (height - cardHeight) / 2;
        return new Rect(left, top, left + cardWidth, top + cardHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect card = getCardRect();
        // Four rectangles cover the areas above, below, left and right of the frame, so the frame
        // itself stays undimmed.
        canvas.drawRect(0, 0, getWidth(), card.top, maskPaint);
        canvas.drawRect(0, card.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, card.top, card.left, card.bottom, maskPaint);
        canvas.drawRect(card.right, card.top, getWidth(), card.bottom, maskPaint);
        canvas.drawRect(card, framePaint);
        // The text baseline sits two text sizes below the frame's bottom edge.
        canvas.drawText(text, getWidth() / 2f, card.bottom + textPaint.getTextSize() * 2, textPaint);
    }
}
