package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.DrawSurface;

import java.util.List;
import java.util.function.Consumer;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

/**
 * Adapts vanilla {@link GuiGraphics} to the {@link DrawSurface} the config
 * views render against. One instance is reused for the lifetime of a
 * {@link net.minecraft.client.gui.screens.Screen}: {@link #beginFrame} rebinds
 * the per-frame graphics and font before the view renders.
 */
@RequiredArgsConstructor
public final class GuiGraphicsDrawSurface implements DrawSurface {

	/** The host's tooltip sink that receives queued tooltip lines. */
	private final Consumer<List<FormattedCharSequence>> tooltipSink;

	/**
	 * Null until the first beginFrame, so any draw call before then throws NullPointerException.
	 */
	private GuiGraphics graphics;
	private Font font;

	/** Rebinds this surface to the current frame before the view renders. */
	public void beginFrame(GuiGraphics frameGraphics, Font frameFont) {
		graphics = frameGraphics;
		font = frameFont;
	}

	@Override
	public void fill(int x1, int y1, int x2, int y2, int argb) {
		graphics.m_280509_(x1, y1, x2, y2, argb);
	}

	@Override
	public void drawText(Component text, int x, int y, int color) {
		graphics.m_280614_(font, text, x, y, color, false);
	}

	@Override
	public void drawCenteredText(Component text, int centerX, int y, int color) {
		graphics.m_280653_(font, text, centerX, y, color);
	}

	@Override
	public void drawItem(ItemStack stack, int x, int y) {
		graphics.m_280480_(stack, x, y);
	}

	@Override
	public void beginClip(int x1, int y1, int x2, int y2) {
		graphics.m_280588_(x1, y1, x2, y2);
	}

	@Override
	public void endClip() {
		graphics.m_280618_();
	}

	@Override
	public void queueItemTooltip(ItemStack stack, int mouseX, int mouseY) {
		// The mouse position is ignored here. Only the tooltip lines are handed to the sink.
		tooltipSink.accept(Screen.m_280152_(Minecraft.m_91087_(), stack).stream()
			.map(Component::m_7532_)
			.toList());
	}

	@Override
	public void queueTextTooltip(Component text, int mouseX, int mouseY) {
		// Plain text becomes a single tooltip line.
		tooltipSink.accept(List.of(text.m_7532_()));
	}
}
