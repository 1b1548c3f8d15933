/*
 * Works out where the item-id field and the Confirm and Cancel buttons go for a screen size and
 * exposes those positions through getters. render draws only the dim background and the title
 * above the field, not the field or the buttons.
 */
package dev.welvotra.autoswap.client.ui.picker;

import dev.welvotra.autoswap.client.ui.DrawSurface;

import lombok.Getter;

import net.minecraft.network.chat.Component;

/** The item-id input: a title over one 220-wide field, and Confirm and Cancel below it. */
@Getter
public final class OffhandInputView {
    private final Component title;
    private int fieldX;
    private int fieldY;
    private int confirmButtonX;
    private int cancelButtonX;
    private int buttonsY;

    public OffhandInputView(Component title) {
        this.title = title;
    }

    public void updateLayout(int width, int height) {
        // Centres the 220-wide field: its left edge is at width / 2 − 110.
        this.fieldX = width / 2 - 110;
        this.fieldY = height / 2 - 20;
        this.confirmButtonX = width / 2 - 84;
        this.cancelButtonX = width / 2 + 4;
        // The button row sits 30 pixels below the field's top.
        this.buttonsY = fieldY + 30;
    }

    public void render(DrawSurface surface, int width, int height) {
        surface.fill(0, 0, width, height, 0xC0101010);
        surface.drawCenteredText(title, width / 2, fieldY - 20, 0xFFFFFF);
    }
}
