// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    /**
     * Carries no player, hand or position, unlike Forge's event.
     */
    public static class RightClickItem extends PlayerInteractEvent {}
}
