/*
 * Lets the player choose an item id from a searchable list and hands the chosen id to a
 * caller-supplied callback. The screen is the host of an OffhandPickerView, which does the layout,
 * drawing, scrolling and selection. Mouse, scroll and Enter input goes to the view first, and the
 * default screen handling runs only when the view does not consume it. The view reports a choice
 * through confirmPickedItem or asks for manual entry through openItemIdInput, and each path
 * replaces this screen through the client. The list of pickable items is built once from the
 * built-in item registry and is shared by every later instance.
 */
package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.picker.OffhandItemEntry;
import dev.welvotra.autoswap.client.ui.picker.OffhandPickerHost;
import dev.welvotra.autoswap.client.ui.picker.OffhandPickerView;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.lwjgl.glfw.GLFW;

public final class OffhandItemPickerScreen extends Screen implements OffhandPickerHost {

  /**
   * Static, so all instances share it; getAllPickableItems fills it on first use and nothing here
   * rebuilds it, so later pickers reuse the same list.
   */
  static List<OffhandItemEntry> cachedItems;

  private final Screen parent;
  private final Consumer<String> onConfirm;
  private final OffhandPickerView view;
  private final GuiGraphicsDrawSurface surface = new GuiGraphicsDrawSurface(this::m_257959_);

  private EditBox searchField;
  /**
   * Set by the first confirmPickedItem call, so the callback fires at most once per screen even if
   * the view confirms again before the screen changes.
   */
  private boolean delivered;

  public OffhandItemPickerScreen(Screen parent, Consumer<String> onConfirm) {
    super(Component.m_237115_("autoswap.config.offhand_items.picker_title"));
    this.parent = parent;
    this.onConfirm = onConfirm;
    // The view gets this screen as its host, which is how its clicks reach confirmPickedItem and
    // openItemIdInput.
    this.view = new OffhandPickerView(this, this.m_96636_());
  }

  @Override
  protected void m_7856_() {
    // Layout must be recomputed from the current dimensions before any widget is placed, because
    // every position below is read from it.
    this.view.updateLayout(this.f_96543_, this.f_96544_);

    this.searchField = new EditBox(
      this.f_96547_,
      this.view.getLayout().getSearchX(),
      this.view.getLayout().getSearchY(),
      220,
      20,
      Component.m_237115_("autoswap.config.offhand_items.picker_search_hint")
    );
    this.searchField.m_94199_(64);
    this.searchField.m_257771_(Component.m_237115_("autoswap.config.offhand_items.picker_search_hint"));
    // Each edit of the field is passed to the view as the new search query; the field is cleared
    // only after this callback is attached.
    this.searchField.m_94151_(this.view::applySearchQuery);
    this.searchField.m_94144_("");
    this.m_142416_(this.searchField);
    this.m_264313_(this.searchField);

    this.m_142416_(
      Button.m_253074_(
          Component.m_237115_("autoswap.config.offhand_items.picker_type_id"),
          button -> this.openItemIdInput()
        )
        .m_252987_(
          this.view.getLayout().getTypeIdButtonX(),
          this.view.getLayout().getFooterButtonY(),
          110,
          20
        )
        .m_253136_()
    );

    // Cancel passes the parent back to the client without calling onConfirm.
    this.m_142416_(
      Button.m_253074_(
          CommonComponents.f_130656_,
          button -> this.f_96541_.m_91152_(this.parent)
        )
        .m_252987_(
          this.view.getLayout().getCancelButtonX(),
          this.view.getLayout().getFooterButtonY(),
          110,
          20
        )
        .m_253136_()
    );
  }

  @Override
  public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    this.surface.beginFrame(guiGraphics, this.f_96547_);
    // The view draws first and super draws afterwards, so the search field and buttons are drawn
    // after the list.
    this.view.render(this.surface, this.f_96547_, this.f_96543_, this.f_96544_, mouseX, mouseY);
    super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
  }

  @Override
  public boolean m_6375_(double mouseX, double mouseY, int button) {
    if (this.view.consumeMouseClick(mouseX, mouseY, button)) {
      return true;
    }
    return super.m_6375_(mouseX, mouseY, button);
  }

  @Override
  public boolean m_6050_(double mouseX, double mouseY, double delta) {
    if (this.view.consumeMouseScroll(mouseY, delta)) {
      return true;
    }
    return super.m_6050_(mouseX, mouseY, delta);
  }

  @Override
  public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
    // Only Enter and keypad Enter are offered to the view; other keys, and Enter when the view
    // declines it, go to the default handling.
    if ((keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER)
      && this.view.consumeConfirmKey()) {
      return true;
    }
    return super.m_7933_(keyCode, scanCode, modifiers);
  }

  @Override
  public void m_7379_() {
    this.f_96541_.m_91152_(this.parent);
  }

  @Override
  public List<OffhandItemEntry> getAllPickableItems() {
    if (cachedItems == null) {
      cachedItems = createAndGetItemIndex();
    }
    return cachedItems;
  }

  @Override
  public void confirmPickedItem(String id) {
    if (this.delivered) {
      return;
    }
    this.delivered = true;
    this.onConfirm.accept(id);
    this.f_96541_.m_91152_(this.parent);
  }

  @Override
  public void openItemIdInput() {
    // The input screen gets the original parent and callback rather than this picker, so it holds
    // no reference back to this screen.
    this.f_96541_.m_91152_(new OffhandItemInputScreen(this.parent, this.onConfirm));
  }

  private static List<OffhandItemEntry> createAndGetItemIndex() {
    return OffhandItemIndex.createAndGetPickerEntries(
      BuiltInRegistries.f_257033_,
      item -> {
        // An item whose key lookup returns null is given a null id.
        ResourceLocation key = BuiltInRegistries.f_257033_.m_7981_(item);
        return key == null ? null : key.toString();
      }
    );
  }
}
