// Stand-in for TaCZ's ReloadState: the ms left of a reload, -1 when not reloading.
package com.tacz.guns.api.entity;

public class ReloadState {
    public long countDown = -1;

    public long getCountDown() {
        return countDown;
    }
}
