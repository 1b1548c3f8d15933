/*
 * Collects one typed item id and hands its normalized form to a callback. Every edit re-runs
 * ItemIdNormalizer to switch Confirm on or off. Both the Confirm button and the Enter keys go
 * through confirmTypedItemId, which normalizes again, sets the delivered flag, calls onConfirm and
 * returns to the parent. Cancel and close return without calling onConfirm.
 */
package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.picker.OffhandInputView;
import dev.welvotra.autoswap.config.ItemIdNormalizer;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * Direct item-id entry: one text field (seeded empty), Confirm for the typed
 * value, Cancel back to the parent screen.
 *
 * <p>
 * Confirm is enabled and dispatches only for a value that
 * {@link ItemIdNormalizer#getNormalizedItemIdOrNull} accepts, and delivers the
 * normalized id at most once.
 */
public final class OffhandItemInputScreen extends Screen {

	private final Screen parent;
	private final Consumer<String> onConfirm;
	private final OffhandInputView view;
	private final GuiGraphicsDrawSurface surface = new GuiGraphicsDrawSurface(this::m_257959_);

	private EditBox itemIdField;
	private Button confirmButton;
	/**
	 * Set just before onConfirm runs, so every later confirm attempt returns early.
	 */
	private boolean delivered;

	public OffhandItemInputScreen(Screen parent, Consumer<String> onConfirm) {
		super(Component.m_237115_("autoswap.config.offhand_items.input_title"));
		this.parent = parent;
		this.onConfirm = onConfirm;
		this.view = new OffhandInputView(this.m_96636_());
	}

	@Override
	protected void m_7856_() {
		this.view.updateLayout(this.f_96543_, this.f_96544_);

		this.itemIdField = new EditBox(this.f_96547_, this.view.getFieldX(), this.view.getFieldY(), 220, 20,
			Component.m_237115_("autoswap.config.offhand_items.input_title"));
		// The field accepts at most 128 characters.
		this.itemIdField.m_94199_(128);
		// The responder re-checks Confirm on each edit, and while confirmButton is still null
		// during setup the guard in updateConfirmButtonState turns those calls into no-ops.
		this.itemIdField.m_94151_(value -> this.updateConfirmButtonState());
		this.itemIdField.m_94144_("");
		this.m_142416_(this.itemIdField);
		this.m_264313_(this.itemIdField);

		this.confirmButton = Button.m_253074_(CommonComponents.f_130655_,
			button -> this.confirmTypedItemId()
		).m_252987_(this.view.getConfirmButtonX(), this.view.getButtonsY(), 80, 20).m_253136_();
		this.m_142416_(this.confirmButton);

		this.m_142416_(Button.m_253074_(CommonComponents.f_130656_,
			button -> this.f_96541_.m_91152_(this.parent)
		).m_252987_(this.view.getCancelButtonX(), this.view.getButtonsY(), 80, 20).m_253136_());

		// Runs once both widgets exist, setting Confirm's first state from the field's current
		// value.
		this.updateConfirmButtonState();
	}

	private void updateConfirmButtonState() {
		if (this.confirmButton == null || this.itemIdField == null) {
			return;
		}

		this.confirmButton.f_93623_ = ItemIdNormalizer.getNormalizedItemIdOrNull(
			this.itemIdField.m_94155_()) != null;
	}

	private void confirmTypedItemId() {
		if (this.delivered) {
			return;
		}

		// Normalizes again instead of trusting the button state, because the Enter path calls this
		// directly whether or not Confirm is active.
		String normalized = ItemIdNormalizer.getNormalizedItemIdOrNull(this.itemIdField.m_94155_());
		if (normalized == null) {
			return;
		}

		// The flag is raised before the callback, so a re-entrant or repeated confirm cannot
		// deliver a second id.
		this.delivered = true;
		this.onConfirm.accept(normalized);
		this.f_96541_.m_91152_(this.parent);
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		this.surface.beginFrame(guiGraphics, this.f_96547_);
		this.view.render(this.surface, this.f_96543_, this.f_96544_);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == GLFW.GLFW_KEY_ENTER
			|| keyCode == GLFW.GLFW_KEY_KP_ENTER) {
			this.confirmTypedItemId();
			return true;
		}

		return super.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	public void m_7379_() {
		// Leaves without calling onConfirm, which matches Cancel.
		this.f_96541_.m_91152_(this.parent);
	}
}
