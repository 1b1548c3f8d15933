package dev.welvotra.autoswap.client.ui.picker;

import java.util.List;

/** What the picker view asks of the screen it lives in. */
public interface OffhandPickerHost {
    List<OffhandItemEntry> getAllPickableItems();

    void confirmPickedItem(String id);

    void openItemIdInput();
}
