/*
 * Hosts the config editor and returns to the parent screen when it leaves. The constructor stores
 * a copy of any initial config, and init hands it to the view before layout, then places three
 * footer buttons from the view's measurements. Each mouse event goes to the view first and reaches
 * the vanilla Screen handling only when the view does not consume it. Done is the only path that
 * saves. Reset opens a new screen seeded with defaults, while Cancel and close return without
 * saving. Item ids become stacks through the item registry, and anything unresolvable becomes the
 * empty stack.
 */
package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.config.ConfigScreenHost;
import dev.welvotra.autoswap.client.ui.config.ConfigScreenView;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * AutoSwap's config GUI. A thin Minecraft {@link Screen} host around
 * {@link ConfigScreenView} — layout, scrolling and click handling live in the
 * view, while this class forwards the {@link Screen} callbacks to it, adds the
 * Reset, Done and Cancel footer buttons, and supplies the Minecraft-only
 * services from {@link ConfigScreenHost}: opening the item picker and
 * resolving item ids to stacks.
 *
 * @see AutoSwapConfigStore#saveConfig commits the config on Done.
 */
public final class AutoSwapConfigScreen extends Screen implements ConfigScreenHost {

	private final Screen parent;
	private final AutoSwapConfig initialConfig;
	private final ConfigScreenView view;
	private final GuiGraphicsDrawSurface surface = new GuiGraphicsDrawSurface(this::m_257959_);

	public AutoSwapConfigScreen(Screen parent) {
		this(parent, null);
	}

	public AutoSwapConfigScreen(Screen parent, AutoSwapConfig initialConfig) {
		super(Component.m_237115_("autoswap.config.title"));
		this.parent = parent;
		// Keeps a copy instead of the caller's instance, while null stays null and is passed on to
		// initializeConfigIfAbsent unchanged.
		this.initialConfig = initialConfig == null ? null : initialConfig.createAndGetCopy();
		this.view = new ConfigScreenView(this, this.m_96636_());
	}

	@Override
	protected void m_7856_() {
		this.view.initializeConfigIfAbsent(this.initialConfig);
		// Layout is updated before the footer Y and viewport edges are read below, because those
		// values are taken from the view.
		this.view.updateLayout(this.f_96543_, this.f_96544_, this.f_96547_);

		int buttonY = this.view.getFooterButtonY(this.f_96544_);
		int left = this.view.getViewportLeft();
		int right = this.view.getViewportRight();

		// Reset does not edit this view's config; it replaces the whole screen with a new one that
		// keeps the same parent and starts from defaults, so nothing is stored until Done is
		// pressed there.
		this.m_142416_(Button.m_253074_(Component.m_237115_("autoswap.config.reset"),
			button -> this.f_96541_.m_91152_(
				new AutoSwapConfigScreen(this.parent, AutoSwapConfig.createAndGetDefaultConfig()))
		).m_252987_(left, buttonY, 70, 20).m_253136_());

		// With two 70-wide buttons and a 6-pixel gap, Done spans right-146 to right-76 and Cancel
		// spans right-70 to right.
		this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, button -> {
			AutoSwapConfigStore.saveConfig(this.view.getConfig());
			// The saved message is shown only when a player exists, but the save and the return to
			// the parent happen either way.
			if (this.f_96541_.f_91074_ != null) {
				this.f_96541_.f_91074_.m_5661_(Component.m_237115_("autoswap.message.saved"), true);
			}
			this.f_96541_.m_91152_(this.parent);
		}).m_252987_(right - 140 - 6, buttonY, 70, 20).m_253136_());

		// Cancel goes back without saving, so edits held in the view are dropped.
		this.m_142416_(Button.m_253074_(CommonComponents.f_130656_,
			button -> this.f_96541_.m_91152_(this.parent)
		).m_252987_(right - 70, buttonY, 70, 20).m_253136_());
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// The surface must be rebound to this frame's graphics before the view draws; super runs
		// afterwards so the widgets paint over the view.
		this.surface.beginFrame(guiGraphics, this.f_96547_);
		this.view.render(this.surface, this.f_96547_, this.f_96543_, this.f_96544_, mouseX, mouseY);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// The view gets first refusal, and a consumed click never reaches the footer buttons'
		// default handling.
		if (this.view.consumeMouseClick(mouseX, mouseY, button)) {
			return true;
		}

		return super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double dx, double dy) {
		// Only the x position and the button are forwarded to the view's drag handling.
		if (this.view.consumeMouseDrag(mouseX, button)) {
			return true;
		}

		return super.m_7979_(mouseX, mouseY, button, dx, dy);
	}

	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		if (this.view.consumeMouseRelease(button)) {
			return true;
		}

		return super.m_6348_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		if (this.view.consumeMouseScroll(mouseY, delta)) {
			return true;
		}

		return super.m_6050_(mouseX, mouseY, delta);
	}

	@Override
	public void m_7379_() {
		// Closing behaves like Cancel, returning to the parent without a save.
		this.f_96541_.m_91152_(this.parent);
	}

	@Override
	public void openItemPicker(Consumer<String> onPicked) {
		// The picker is given this screen as its parent, so it can come back here after calling
		// onPicked.
		this.f_96541_.m_91152_(new OffhandItemPickerScreen(this, onPicked));
	}

	@Override
	public ItemStack getResolvedStack(String id) {
		ResourceLocation resourceLocation = ResourceLocation.m_135820_(id);
		if (resourceLocation != null) {
			Optional<Item> item = BuiltInRegistries.f_257033_.m_6612_(resourceLocation);
			if (item.isPresent()) {
				return new ItemStack(item.get());
			}
		}

		// Unparsable ids and ids with no registered item both end here, so callers always receive
		// a stack rather than null.
		return ItemStack.f_41583_;
	}
}
