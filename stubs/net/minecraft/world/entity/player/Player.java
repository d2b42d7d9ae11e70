// Stand-in for Minecraft's Player: the main hand is the selected hotbar slot. TaCZ mixes IGunOperator into every
// LivingEntity; it is declared here, as Java 17 refuses the mod's instanceof test on a type that always passes it.
package net.minecraft.world.entity.player;

import com.tacz.guns.api.entity.IGunOperator;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity implements IGunOperator {
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.f_35977_) : super.m_21120_(hand);
    }
}
