// Stand-in for Minecraft's DrawContext.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {

    private final BufferedImage image;
    private final Graphics2D graphics;
    private final class_4587 matrices = new class_4587();

    public class_332(BufferedImage image) {
        this.image = image;
        this.graphics = image.createGraphics();
    }

    public int method_51421() { return image.getWidth(); }
    public int method_51443() { return image.getHeight(); }
    public class_4587 method_51448() { return matrices; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        paint(color).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * The shadow flag is ignored; Minecraft draws a darker offset copy under the text.
     */
    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000; // no alpha given means opaque
        }
        String s = text.getString();
        graphics.setFont(renderer.font);
        paint(color).drawString(s, x, y + graphics.getFontMetrics().getAscent());
        return x + graphics.getFontMetrics().stringWidth(s);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        graphics.setFont(renderer.font);
        int width = graphics.getFontMetrics().stringWidth(text.getString());
        method_51439(renderer, text, centerX - width / 2, y, color, true);
    }

    private Graphics2D paint(int color) {
        graphics.setTransform(matrices.stack.peek());
        graphics.setColor(new Color(color, true));
        return graphics;
    }
}
