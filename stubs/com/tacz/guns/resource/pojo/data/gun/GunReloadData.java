// Stand-in for TaCZ's GunReloadData: feed and cooldown times in seconds, each for an empty and a tactical reload.
package com.tacz.guns.resource.pojo.data.gun;

public class GunReloadData {
    private Time feed;
    private Time cooldown;

    public Time getFeed() {
        return feed;
    }

    public Time getCooldown() {
        return cooldown;
    }

    public record Time(float empty, float tactical) {
        public float getEmptyTime() {
            return empty;
        }

        public float getTacticalTime() {
            return tactical;
        }
    }
}
