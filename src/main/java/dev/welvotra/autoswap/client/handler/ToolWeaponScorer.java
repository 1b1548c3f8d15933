/*
 * Gives one score per raw inventory slot 0 to 35, either for breaking a given block or for weapon
 * use, so a caller can compare slots by index.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import lombok.RequiredArgsConstructor;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

@RequiredArgsConstructor
public final class ToolWeaponScorer {
    private final McAccess mc;
    public float[] createAndGetToolScores(Inventory inventory, int selectedRaw, BlockState blockState) {
        ItemStack selectedStack = inventory.m_8020_(selectedRaw);
        // Keeping the tool type applies only when the feature is on and the selected stack already
        // scores above 0 for this block.
        boolean preserveToolType = AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_SAME_TOOL_TYPE)
                && !selectedStack.m_41619_()
                && getToolScore(selectedStack, blockState) > 0.0f;

        float[] scores = new float[36];
        for (int i = 0; i < scores.length; i++) {
            ItemStack stack = inventory.m_8020_(i);
            // Other slots in the same family as the selected stack get negative infinity, which
            // loses to every finite score, while the selected slot keeps its real score. For
            // example, selectedRaw 3 with a same-family stack in slot 10 sets scores[10] to
            // negative infinity.
            scores[i] = preserveToolType && i != selectedRaw && mc.isSameFamily(selectedStack, stack)
                    ? Float.NEGATIVE_INFINITY
                    : getToolScore(stack, blockState);
        }

        return scores;
    }

    public float[] createAndGetWeaponScores(Inventory inventory) {
        float[] scores = new float[36];
        for (int i = 0; i < scores.length; i++) {
            scores[i] = mc.getWeaponScore(inventory.m_8020_(i));
        }
        return scores;
    }

    public float getToolScore(ItemStack stack, BlockState blockState) {
        // A stack for which m_41619_ holds scores 0 without calling mc.getToolScore.
        return stack.m_41619_() ? 0.0f : mc.getToolScore(stack, blockState);
    }
}
