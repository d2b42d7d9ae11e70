/*
 * Epic Fight weapon capability for ModernKineticGunItem guns, built by the ARSENAL_GUN preset.
 * getStyle resolves the main-hand gun's style through getGunStyle. That checks a shared
 * ConcurrentHashMap cache keyed by gun id, then the config's style lists, then the gun index type
 * via typeStylesMap, and falls back to RIFLE. getLivingMotion reads the holder's synced reload,
 * shoot and aim state when it is an IGunOperator. The other helpers each build a fresh
 * ModernKineticGunScriptAPI for the stack and shooter, and derive fire rate and reload time from
 * the gun's data.
 */
package org.zalnevo.epicarsenal.epicfight.item;

import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.item.gun.FireMode;
import com.tacz.guns.api.item.nbt.GunItemDataAccessor;
import com.tacz.guns.item.ModernKineticGunItem;
import com.tacz.guns.item.ModernKineticGunScriptAPI;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import com.tacz.guns.resource.pojo.data.gun.GunReloadData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;

import org.zalnevo.epicarsenal.EpicArsenalConfig;
import org.zalnevo.epicarsenal.epicfight.GunStyles;

import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

public class GunCapability extends WeaponCapability {
    protected GunCapability(CapabilityItem.Builder builder) {
        super(builder);
    }

    //提高哈希表的效率，使其不用重复查找
    public static final Map<String, GunStyles> gunCapabilityStylesMap = new ConcurrentHashMap<>();

    // 创建不可变的映射字典
    private static final Map<String, GunStyles> typeStylesMap = Map.of(
            "pistol", GunStyles.PISTOL,
            "sniper", GunStyles.BOLT_ACTION,
            "rifle", GunStyles.RIFLE,
            "shotgun", GunStyles.SHOTGUN,
            "smg", GunStyles.PISTOL,
            "rpg", GunStyles.PISTOL,
            "mg", GunStyles.RIFLE
    );
    /**
     * This list is never read or written.
     */
    private static final List<String> testList = new ArrayList<>();

    // 根据枪械ID获取GunStyles: 先查缓存，再查配置，最后按枪械类型映射，默认RIFLE
    public static GunStyles getGunStyle(ItemStack itemStack) {
        // Any item that is not a ModernKineticGunItem skips every lookup and gets RIFLE at the
        // end.
        if (itemStack.m_41720_() instanceof ModernKineticGunItem modernKineticGunItem) {
            String gunId = modernKineticGunItem.getGunId(itemStack).toString();
            // 先检查字典中是否有缓存
            if (gunCapabilityStylesMap.containsKey(gunId)) {
                // This method never removes cache entries, so a later config change does not reach
                // an id it has already cached.
                return gunCapabilityStylesMap.get(gunId);
            } else {
                // Each config key holds a list of gun ids and maps to one style, and the first
                // list found containing the id wins. If an id sits in several lists, the winner
                // depends on the keySet iteration order.
                for (ForgeConfigSpec.ConfigValue<List<? extends String>> list : EpicArsenalConfig.stylesMap.keySet()) {
                    for (String s : list.get()) {
                        if (gunId.equals(s)) {
                            gunCapabilityStylesMap.put(s, EpicArsenalConfig.stylesMap.get(list));
                            return gunCapabilityStylesMap.get(gunId);
                        }
                    }
                }
            }
            // Reached when neither the cache nor the config knows the id. The gun index's type
            // string then picks the style, e.g. smg or rpg gives PISTOL and mg gives RIFLE.
            ModernKineticGunScriptAPI modernKineticGunScriptAPI = new ModernKineticGunScriptAPI();
            modernKineticGunScriptAPI.setItemStack(itemStack);
            CommonGunIndex gunIndex = modernKineticGunScriptAPI.getGunIndex();

            // A null index, or a type missing from typeStylesMap, falls through to RIFLE, and that
            // result is not cached, so the lookup repeats on every call.
            if (gunIndex != null && typeStylesMap.containsKey(gunIndex.getType())) {
                gunCapabilityStylesMap.put(gunId, typeStylesMap.get(gunIndex.getType()));
                return typeStylesMap.get(gunIndex.getType());
            }
        }
        return GunStyles.RIFLE;
    }

    // 重写父类方法来获取style
    public Style getStyle(LivingEntityPatch<?> entityPatch) {
        // Only the main-hand stack is checked, so a gun held only in the off hand still yields
        // RIFLE.
        if (entityPatch.getOriginal().m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ModernKineticGunItem) {
            return getGunStyle(entityPatch.getOriginal().m_21120_(InteractionHand.MAIN_HAND));
        }
        return GunStyles.RIFLE;
    }

    // 按换弹、射击、瞄准的顺序决定移动状态
    @Override
    public LivingMotion getLivingMotion(LivingEntityPatch<?> entityPatch, InteractionHand hand) {

        // The checks run in priority order: a positive reload countdown wins over a shot cooldown,
        // which wins over aiming. For example, aiming with a countdown of 5 returns RELOAD.
        // Entities that are not an IGunOperator, or that are in none of the three states, get the
        // superclass motion.
        if (entityPatch.getOriginal() instanceof IGunOperator operator) {
            if (operator.getSynReloadState().getCountDown() > 0) {
                return LivingMotions.RELOAD;
            }
            if (operator.getSynShootCoolDown() > 0) {
                return LivingMotions.SHOT;
            }
            if (operator.getSynIsAiming()) {
                return LivingMotions.AIM;
            }
        }
        return super.getLivingMotion(entityPatch, hand);
    }

    /**
     * 计算实际射速(发/秒)。
     *
     * @param gunStack 枪械的ItemStack。
     * @param shooter  射击者。
     * @return 实际每秒发射的子弹数。
     */
    public double getActualFireRatePerSecond(ItemStack gunStack, LivingEntity shooter) {

        ModernKineticGunScriptAPI modernKineticGunScriptAPI = new ModernKineticGunScriptAPI();
        modernKineticGunScriptAPI.setItemStack(gunStack);
        modernKineticGunScriptAPI.setShooter(shooter);
        CommonGunIndex gunIndex = modernKineticGunScriptAPI.getGunIndex();
        if (gunIndex == null) {
            return 0.0; // 如果无法获取枪械索引，返回0
        }
        GunData gunData = gunIndex.getGunData();
        // The fire mode is UNKNOWN unless the stack's item is a GunItemDataAccessor, and it is
        // passed unchanged to getShootInterval.
        FireMode currentFireMode = getFireMode(gunStack);

        // 调用GunData的getShootInterval方法来获取射击间隔（毫秒）
        long shootIntervalMs = gunData.getShootInterval(shooter, currentFireMode, gunStack);

        // Worked case: an interval of 100 ms gives 1000.0 / 100 = 10 rounds per second, and 60 ms
        // gives about 16.67. A zero or negative interval returns 0.0 before the division.
        if (shootIntervalMs <= 0) {
            return 0.0; // 避免除以零
        }

        // 将毫秒时间间隔转换为每秒发射的子弹数
        return 1000.0 / shootIntervalMs;
    }

    /**
     * 获取枪械当前的开火模式。
     *
     * @param gunStack 枪械的ItemStack。
     * @return 当前的FireMode。
     */
    public FireMode getFireMode(ItemStack gunStack) {
        if (gunStack.m_41720_() instanceof GunItemDataAccessor accessor) {
            return accessor.getFireMode(gunStack);
        }
        return FireMode.UNKNOWN;
    }

    /**
     * 获取枪械换弹时长，枪膛无弹时为空仓换弹时长，否则为战术换弹时长
     *
     * @param gunStack 枪械的ItemStack。
     * @param shooter  射击者。
     * @return 当前换弹时长。
     */
    public double getReloadTimesFromItem(ItemStack gunStack, LivingEntity shooter) {

        ModernKineticGunScriptAPI modernKineticGunScriptAPI = new ModernKineticGunScriptAPI();
        modernKineticGunScriptAPI.setItemStack(gunStack);
        modernKineticGunScriptAPI.setShooter(shooter);

        // The barrel state is read before the index check, and an empty barrel selects the
        // empty-reload timings below.
        boolean isEmptyReload = !modernKineticGunScriptAPI.hasAmmoInBarrel();
        CommonGunIndex gunIndex = modernKineticGunScriptAPI.getGunIndex();
        if (gunIndex == null) {
            return 1.00; // 如果无法获取枪械索引，返回1.00
        }
        GunData gunData = gunIndex.getGunData();
        // 换弹信息提取
        GunReloadData reloadData = gunData.getReloadData();

        // Each total is the feed time plus the cooldown time for that kind of reload, e.g. feed
        // 2.5 plus cooldown 0.5 gives 3.0, in whatever unit GunReloadData uses.
        double emptyReloadTime = reloadData.getFeed().getEmptyTime() + reloadData.getCooldown().getEmptyTime();
        double tacticalReloadTime = reloadData.getFeed().getTacticalTime() + reloadData.getCooldown().getTacticalTime();

        return isEmptyReload ? emptyReloadTime : tacticalReloadTime;
    }


}
