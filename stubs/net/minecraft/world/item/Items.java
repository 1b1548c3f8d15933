/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.TorchBlock;

/** A few dozen of the game's items, registered under their ids. */
public class Items {
    public static final MappedRegistry<Item> REGISTRY = new MappedRegistry<>();

    public static final Item f_41852_ = register("air", new Item(64, 0));

    private static final String[] TIERS = {"wooden", "stone", "iron", "golden", "diamond", "netherite"};
    private static final float[] TIER_SPEED = {2, 4, 6, 12, 8, 9};
    private static final float[] TIER_DAMAGE = {0, 1, 2, 0, 3, 4};
    private static final int[] TIER_USES = {59, 131, 250, 32, 1561, 2031};
    private static final EquipmentSlot[] ARMOR_SLOTS = {
        EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final String[] ARMOR_PIECES = {"helmet", "chestplate", "leggings", "boots"};
    private static final int[] ARMOR_BASE_USES = {11, 16, 15, 13};

    static {
        for (int tier = 0; tier < TIERS.length; tier++) {
            float speed = TIER_SPEED[tier];
            float damage = TIER_DAMAGE[tier];
            int uses = TIER_USES[tier];
            // One above the game's sword value, which is 3 plus the tier bonus.
            register(TIERS[tier] + "_sword", new SwordItem(4 + damage, uses));
            register(TIERS[tier] + "_pickaxe", new PickaxeItem(speed, 2 + damage, uses));
            // A flat 7 plus the tier bonus, where the game's axes take bases of 6, 7, 6, 6, 5 and
            // 5 by tier.
            register(TIERS[tier] + "_axe", new AxeItem(speed, 7 + damage, uses));
            register(TIERS[tier] + "_shovel", new ShovelItem(speed, 2.5f + damage, uses));
            register(TIERS[tier] + "_hoe", new HoeItem(speed, 1, uses));
        }
        String[] materials = {"leather", "iron", "diamond"};
        int[] multipliers = {5, 15, 33};
        for (int material = 0; material < materials.length; material++) {
            for (int piece = 0; piece < ARMOR_PIECES.length; piece++) {
                register(materials[material] + "_" + ARMOR_PIECES[piece], new ArmorItem(
                    ARMOR_SLOTS[piece], ARMOR_BASE_USES[piece] * multipliers[material]));
            }
        }
        register("stone", new BlockItem(new Block(PickaxeItem.class)));
        register("cobblestone", new BlockItem(new Block(PickaxeItem.class)));
        register("dirt", new BlockItem(new Block(ShovelItem.class)));
        register("sand", new BlockItem(new Block(ShovelItem.class)));
        register("oak_log", new BlockItem(new Block(AxeItem.class)));
        register("oak_planks", new BlockItem(new Block(AxeItem.class)));
        register("oak_leaves", new BlockItem(new Block(HoeItem.class)));
        register("glass", new BlockItem(new Block(null)));
        register("torch", new BlockItem(new TorchBlock()));
        register("soul_torch", new BlockItem(new TorchBlock()));
        register("elytra", new ElytraItem(432));
        register("totem_of_undying", new Item(1, 0));
        register("golden_apple", new Item(64, 0));
        register("bread", new Item(64, 0));
        register("arrow", new Item(64, 0));
        register("firework_rocket", new Item(64, 0));
        register("bow", new Item(1, 384));
        register("shears", new Item(1, 238));
    }

    private static Item register(String path, Item item) {
        // Capitalizes every word, so the totem shows as Totem Of Undying, where the game's English
        // name is Totem of Undying.
        item.displayName = Arrays.stream(path.split("_"))
            .map(word -> word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1))
            .collect(Collectors.joining(" "));
        REGISTRY.register(new ResourceLocation("minecraft", path), item);
        return item;
    }
}
