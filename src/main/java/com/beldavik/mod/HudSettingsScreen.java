/*
 * A screen with four buttons, each of which cycles or toggles one ClientConfig field, saves the
 * config straight away and calls refresh to rewrite every label from the current values. A done
 * button closes the screen. The buttons are built with empty text in method_25426 and get their
 * labels only from the final refresh call, so all four button fields must be assigned before
 * refresh runs. Closing hands control to the parent given at construction.
 */
package com.beldavik.mod;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class HudSettingsScreen extends class_437 {

    /**
     * These are the steps the size button walks through in order, and after 2.0 it wraps to 0.5.
     */
    private static final float[] SCALES = {0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 2.0F};

    private final class_437 parent;
    private class_4185 cornerBtn;
    private class_4185 scaleBtn;
    private class_4185 visibleBtn;
    private class_4185 soundBtn;

    public HudSettingsScreen(class_437 parent) {
        super(class_2561.method_43471("screen.psychology.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int bw = 220;
        int bh = 20;
        // The buttons are 220 wide, centred horizontally and stacked 24 pixels apart starting a
        // quarter of the way down, with a larger gap before the done button.
        int x = this.field_22789 / 2 - bw / 2;
        int y = this.field_22790 / 4 + 10;

        this.cornerBtn = this.method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
            // The value cycles 0, 1, 2, 3 and back to 0, following the corner numbering on
            // ClientConfig.corner.
            ClientConfig.corner = (ClientConfig.corner + 1) % 4;
            ClientConfig.save();
            refresh();
        }).method_46434(x, y, bw, bh).method_46431());

        this.scaleBtn = this.method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
            // This finds the entry within 0.01 of the current scale. If none matches, such as a
            // hand-edited 1.1, idx stays 0 and the press selects 0.75.
            int idx = 0;
            for (int i = 0; i < SCALES.length; i++) {
                if (Math.abs(SCALES[i] - ClientConfig.scale) < 0.01F) {
                    idx = i;
                }
            }
            // For example, a scale of 1.25 matches index 3, so the press sets SCALES[4] = 1.5, and
            // from 2.0 index 5 wraps to 0.5.
            ClientConfig.scale = SCALES[(idx + 1) % SCALES.length];
            ClientConfig.save();
            refresh();
        }).method_46434(x, y + 24, bw, bh).method_46431());

        this.visibleBtn = this.method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
            ClientConfig.visible = !ClientConfig.visible;
            ClientConfig.save();
            refresh();
        }).method_46434(x, y + 48, bw, bh).method_46431());

        this.soundBtn = this.method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
            ClientConfig.sounds = !ClientConfig.sounds;
            ClientConfig.save();
            refresh();
        }).method_46434(x, y + 72, bw, bh).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> this.method_25419())
                .method_46434(x, y + 104, bw, bh).method_46431());

        refresh();
    }

    private void refresh() {
        this.cornerBtn.method_25355(class_2561.method_43469("screen.psychology.position",
                class_2561.method_43471("screen.psychology.corner." + ClientConfig.corner)));
        // The size is shown as a whole percentage, so a scale of 0.75 reads 75.
        this.scaleBtn.method_25355(class_2561.method_43469("screen.psychology.size",
                Math.round(ClientConfig.scale * 100.0F)));
        this.visibleBtn.method_25355(class_2561.method_43469("screen.psychology.bar", onOff(ClientConfig.visible)));
        this.soundBtn.method_25355(class_2561.method_43469("screen.psychology.sounds", onOff(ClientConfig.sounds)));
    }

    private static class_2561 onOff(boolean value) {
        return class_2561.method_43471(value ? "options.on" : "options.off");
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Deliberately draws no background.
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The title is drawn centred above the first button, after the super call has drawn the
        // widgets.
        context.method_27534(this.field_22793, this.field_22785,
                this.field_22789 / 2, this.field_22790 / 4 - 12, 0xFFFFFF);
    }

    @Override
    public void method_25419() {
        // parent may be null, as it is when the settings key opens this screen from the client
        // tick.
        this.field_22787.method_1507(this.parent);
    }
}
