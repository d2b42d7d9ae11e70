// Stand-in for Epic Fight's capabilities: entity patches, and item capabilities from data/<ns>/capabilities/weapons/<path>.json.
package yesman.epicfight.world.capabilities;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class EpicFightCapabilities {
    public static final Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> WEAPON_PRESETS = new HashMap<>();
    public static final Map<LivingEntity, LivingEntityPatch<?>> ENTITY_PATCHES = new HashMap<>();
    private static final Map<Item, Optional<CapabilityItem>> ITEM_CAPABILITIES = new HashMap<>();

    public static <T> T getEntityPatch(LivingEntity entity, Class<T> type) {
        Object patch = ENTITY_PATCHES.get(entity);
        return type.isInstance(patch) ? type.cast(patch) : null;
    }

    public static PlayerPatch<?> getPlayerPatch(Player player) {
        return getEntityPatch(player, PlayerPatch.class);
    }

    /** The capability built from the preset that the item's data names; null when it names none. */
    public static CapabilityItem getItemStackCapability(ItemStack stack) {
        return ITEM_CAPABILITIES.computeIfAbsent(stack.m_41720_(), item -> {
            JsonElement data = ResourceManager.readJson("data", "capabilities/weapons", item.id);
            return Optional.ofNullable(data == null ? null : WEAPON_PRESETS.get(new ResourceLocation(data.getAsJsonObject().get("type").getAsString())))
                    .map(preset -> preset.apply(item).build());
        }).orElse(null);
    }
}
