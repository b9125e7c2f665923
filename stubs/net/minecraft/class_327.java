// Stand-in for Minecraft's TextRenderer.
package net.minecraft;

import java.awt.Font;

public class class_327 {

    public final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 8);
}
