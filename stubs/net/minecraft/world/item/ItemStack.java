/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only set up a world for the tests and the example. */
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps no tag data, and its name is an English literal where the game gives a custom or
 * translatable one.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = (Item) item;
        this.count = count;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == Items.f_41852_ || count <= 0;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public int m_41776_() {
        return item.maxDamage;
    }

    /**
     * Also true for an empty damageable stack, where the game returns false.
     */
    public boolean m_41763_() {
        return item.maxDamage > 0;
    }

    public int m_41773_() {
        return damage;
    }

    public float m_41691_(BlockState state) {
        return m_41720_().getDestroySpeed(state);
    }

    public Component m_41786_() {
        return Component.m_237113_(m_41720_().displayName);
    }

    public static boolean m_41656_(ItemStack left, ItemStack right) {
        return left.m_41720_() == right.m_41720_();
    }

    public int getMaxStackSize() {
        return item.maxStackSize;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }
}
