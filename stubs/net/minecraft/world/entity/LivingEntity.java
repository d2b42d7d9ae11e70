// Stand-in for Minecraft's LivingEntity (with Entity's members), with the gun state that TaCZ's IGunOperator mixin adds.
package net.minecraft.world.entity;

import com.tacz.guns.api.entity.ReloadState;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity {
    private final Level level;
    private final Set<String> tags = new HashSet<>();
    private float yRot, xRot;
    public int useItemRemaining;
    public final ReloadState reloadState = new ReloadState();
    public long shootCoolDown;
    public boolean aiming;

    public LivingEntity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // Every hand of a non-player entity is empty here, where Minecraft returns what is
        // equipped in that hand.
        return ItemStack.f_41583_;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public int m_21252_() {
        return useItemRemaining;
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public boolean m_20049_(String tag) {
        // No limit is kept here; Minecraft's addTag refuses a new tag once an entity already holds
        // 1024.
        return tags.add(tag);
    }

    public boolean m_20137_(String tag) {
        return tags.remove(tag);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public ReloadState getSynReloadState() {
        return reloadState;
    }

    public long getSynShootCoolDown() {
        return shootCoolDown;
    }

    public boolean getSynIsAiming() {
        return aiming;
    }
}
