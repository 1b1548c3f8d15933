package dev.welvotra.autoswap.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.lwjgl.glfw.GLFW;

/**
 * The one place that asks the game about items, players and input, so the handlers share a single
 * reading of every rule.
 */
public final class McAccess {
    private static final String KEY_CATEGORY = "autoswap.key.category";

    public boolean isSameItem(ItemStack left, ItemStack right) {
        return ItemStack.m_41656_(left, right);
    }

    public int getSelectedSlot(Inventory inventory) {
        return inventory.f_35977_;
    }

    public void setSelectedSlot(Inventory inventory, int slot) {
        inventory.f_35977_ = slot;
    }

    /** "namespace:path", or null for an empty stack. */
    public String getItemId(ItemStack stack) {
        return stack.m_41619_() ? null : BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString();
    }

    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return LivingEntity.m_147233_(stack);
    }

    public boolean isUsableElytra(ItemStack stack) {
        return stack.m_41720_() instanceof ElytraItem && ElytraItem.m_41140_(stack);
    }

    /** 1 for items that don't take damage. */
    public double getRemainingDurabilityRatio(ItemStack stack) {
        if (!stack.m_41763_()) {
            return 1.0d;
        }
        return (stack.m_41776_() - stack.m_41773_()) / (double) stack.m_41776_();
    }

    /** The mining speed on the block when it beats the bare hand (1), else 0. */
    public float getToolScore(ItemStack stack, BlockState blockState) {
        float speed = stack.m_41691_(blockState);
        return speed > 1.0f ? speed : 0.0f;
    }

    public float getWeaponScore(ItemStack stack) {
        Item item = stack.m_41720_();
        if (item instanceof SwordItem sword) {
            return sword.m_43299_();
        }
        return item instanceof DiggerItem digger ? digger.m_41008_() : 0.0f;
    }

    /** Both are tools of the same kind: two pickaxes, two swords. */
    public boolean isSameFamily(ItemStack left, ItemStack right) {
        Item item = left.m_41720_();
        return (item instanceof DiggerItem || item instanceof SwordItem)
                && item.getClass() == right.m_41720_().getClass();
    }

    public boolean isTorch(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof TorchBlock;
    }

    /** A block item other than a torch, which refills under its own feature. */
    public boolean isRefillBlock(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem && !isTorch(stack);
    }

    public boolean isReplaceableMainhand(ItemStack stack) {
        return stack.m_41763_();
    }

    /** One left click on a menu slot: picks up, places or exchanges with the cursor. */
    public void clickSlot(MultiPlayerGameMode gameMode, int containerId, int slotId, LocalPlayer player) {
        gameMode.m_171799_(containerId, slotId, 0, ClickType.PICKUP, player);
    }

    public Screen getCurrentScreen(Minecraft minecraft) {
        return minecraft.f_91080_;
    }

    public boolean isOnGround(LocalPlayer player) {
        return player.m_20096_();
    }

    public boolean isInWater(LocalPlayer player) {
        return player.m_20069_();
    }

    /** A key mapping left unbound until the player picks a key in the game's controls. */
    public KeyMapping createAndGetKeyMapping(String translationKey) {
        return new KeyMapping(translationKey, GLFW.GLFW_KEY_UNKNOWN, KEY_CATEGORY);
    }

    public void sendActionBar(LocalPlayer player, Component message) {
        player.m_5661_(message, true);
    }
}
