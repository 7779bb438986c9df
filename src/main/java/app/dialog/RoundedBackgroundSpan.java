/*
 * Paints a filled rounded rectangle of a fixed colour and corner radius behind each line of text
 * the span covers. It borrows the text's Paint for this and restores the Paint's colour and style
 * afterwards.
 */
package app.dialog;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedBackgroundSpan implements LineBackgroundSpan {

    public final int color;

    public final float radius;

    public RoundedBackgroundSpan(int color, float radius) {
        this.color = color;
        this.radius = radius;
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineIndex) {
        RectF rect;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        RoundedBackgroundSpan roundedBackgroundSpan = this;
        paint.setColor(roundedBackgroundSpan.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The rectangle spans the whole line box from left to right and top to bottom, not just
        // the covered characters.
        rect = new RectF(left, top, right, bottom);
        float f = roundedBackgroundSpan.radius;
        canvas.drawRoundRect(rect, f, f, paint);
        // Restoring colour and style keeps glyphs drawn after this call from using the fill
        // colour.
        paint.setColor(color);
        paint.setStyle(style);
        return;
    }
}
