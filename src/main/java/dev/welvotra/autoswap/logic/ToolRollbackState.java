package dev.welvotra.autoswap.logic;

import lombok.Getter;

/**
 * One pending rollback of an automatic tool or weapon change: the selected slot before it, the
 * slot the selection should still be on, the stack held before it and the raw slot that stack now
 * lies in. While one is pending, later records keep the first original slot and stack.
 */
@Getter
public final class ToolRollbackState<T> {
    private boolean pending;
    private int originalSelectedSlot = -1;
    private int expectedSelectedSlot = -1;
    private T originalStack;
    private int originalStackSlot = -1;

    /** The selection moved to another hotbar slot; no stack moved. */
    public void recordHotbarSwitch(int originalSelectedSlot, int swappedInRawSlot, T originalStack) {
        record(originalSelectedSlot, originalStack);
        expectedSelectedSlot = swappedInRawSlot;
    }

    /** The selected slot's stack and the stack in swappedInRawSlot changed places. */
    public void recordInventorySwap(int originalSelectedSlot, int swappedInRawSlot, T originalStack) {
        record(originalSelectedSlot, originalStack);
        expectedSelectedSlot = originalSelectedSlot;
        if (originalStackSlot == originalSelectedSlot) {
            originalStackSlot = swappedInRawSlot;
        } else if (originalStackSlot == swappedInRawSlot) {
            originalStackSlot = originalSelectedSlot;
        }
    }

    public void clearPendingRollback() {
        pending = false;
        originalSelectedSlot = -1;
        expectedSelectedSlot = -1;
        originalStack = null;
        originalStackSlot = -1;
    }

    private void record(int selectedSlot, T stack) {
        if (pending) {
            return;
        }
        pending = true;
        originalSelectedSlot = selectedSlot;
        originalStack = stack;
        originalStackSlot = selectedSlot;
    }
}
