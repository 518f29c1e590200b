/*
 * Pairs a text string with the TextPaint that draws it. It caches the line height from that
 * paint's metrics and keeps a position and alignment that setPosition updates together.
 */
package app.ui;

import android.graphics.Paint;
import android.text.TextPaint;

import checks.Preconditions;

public final class TextLayout {

   public final TextPaint paint;
   public final String text;
   public final float textHeight;
   public float offsetX;
   public float offsetY;
   public Paint.Align alignment;

   public TextLayout(String text, TextPaint paint) {
      Preconditions.checkParameter(text, "text");
      Preconditions.checkParameter(paint, "paint");
      this.text = text;
      this.paint = paint;
      // Android ascent is negative and descent positive, so the difference is the full line
      // height, e.g. 4 - (-12) = 16; it is fixed here and does not follow later paint changes.
      this.textHeight = paint.descent() - paint.ascent();
      // Text stays left-aligned until setPosition is called.
      this.alignment = Paint.Align.LEFT;
   }

   public final void setPosition(int x, float y, Paint.Align alignment) {
      Preconditions.checkParameter(alignment, "alignment");
      this.offsetX = (float)x;
      this.offsetY = y;
      this.alignment = alignment;
   }
}
