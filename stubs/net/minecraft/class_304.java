// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {

    public static final List<class_304> BINDINGS = new ArrayList<>();

    public final String translationKey;
    public final int code;
    private int presses;

    /**
     * Ignores type and category and never joins BINDINGS; Minecraft's constructor registers the
     * binding itself.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    public static void onKeyPressed(int code) {
        for (class_304 binding : BINDINGS) {
            if (binding.code == code) {
                binding.presses++;
            }
        }
    }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }
}
