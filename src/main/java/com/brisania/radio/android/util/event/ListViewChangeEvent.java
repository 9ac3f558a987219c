package com.brisania.radio.android.util.event;

/**
 * Posted on the EventBus when the user switches the radio lists between grid and list.
 */
public class ListViewChangeEvent {
    private final ViewType viewType;

    public ListViewChangeEvent(ViewType viewType) {
        this.viewType = viewType;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public enum ViewType {
        GRID, LIST
    }
}
