/*
 * Defines the nine gun styles Epic Fight can select by. Each constant's universalOrdinal comes
 * from ENUM_MANAGER.assign rather than ordinal(), and all nine pass false, so canUseOffhand is
 * false for every style.
 */
package org.zalnevo.epicarsenal.epicfight;

import yesman.epicfight.world.capabilities.item.Style;

public enum GunStyles implements Style {

    //加入枪械Style类
    PISTOL(false), SHOTGUN(false), MINIGUN(false), LAUNCHER(false), BOLT_ACTION(false), DUAL_PISTOL(false), DUAL_RIFLE(false), RIFLE(false), THROWABLE(false);
    final boolean canUseOffhand;
    /**
     * Assigned once per constant, when the enum initializes.
     */
    final int id = ENUM_MANAGER.assign(this);
    private GunStyles(boolean canUseOffhand) {
        this.canUseOffhand = canUseOffhand;
    }
    @Override
    public int universalOrdinal() {
        return this.id;
    }

    @Override
    public boolean canUseOffhand() {
        return this.canUseOffhand;
    }
}
