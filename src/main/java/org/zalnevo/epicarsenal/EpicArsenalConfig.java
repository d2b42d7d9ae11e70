/*
 * Builds the Forge common config for the mod: one list of item ids per gun category, each with
 * built-in defaults, all defined inside one static block. The order there matters: open the
 * section, define the eight lists, close it, build SPEC, then build stylesMap from the finished
 * config values. SPEC is what gets registered with Forge. stylesMap lets other code turn each list
 * into its GunStyles category.
 */
package org.zalnevo.epicarsenal;

import java.util.List;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

import org.zalnevo.epicarsenal.epicfight.GunStyles;

@Mod.EventBusSubscriber(modid = EpicArsenalMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class EpicArsenalConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> PISTOL;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> SHOTGUN;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> RIFLE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BOLT_ACTION;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> DUAL_PISTOL;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> DUAL_RIFLE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> LAUNCHER;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MINIGUN;


    /**
     * Package-private because it is only read inside this package, where the mod constructor
     * registers it as the COMMON config.
     */
    static final ForgeConfigSpec SPEC;

    /**
     * Made with Map.of, so it cannot be changed and its iteration order is not fixed. Map.of would
     * throw during class init if two keys were equal.
     */
    public static final Map<ForgeConfigSpec.ConfigValue<List<? extends String>>, GunStyles> stylesMap;

    static {
        BUILDER.push("Gun type 枪械类型设置");

        //手枪类型
        PISTOL = BUILDER.comment("pistol", "手枪类")
                .defineListAllowEmpty(List.of("pistol"), () -> List.of("tacz:glock_17", "tacz:deagle", "tacz:deagle_golden", "tacz:p320", "tacz:b93r", "tacz:timeless50", "tacz:m1911", "tacz:cz75",
                        "tacz:m320", "tacz:hk_mp5a5", "tacz:uzi", "tacz:vector45", "tacz:p90", "tacz:ump45"), EpicArsenalConfig::validateItemName);
        //霰弹枪
        SHOTGUN = BUILDER.comment("shotgun", "霰弹枪类")
                .defineListAllowEmpty(List.of("shotgun"), () -> List.of("tacz:m1014", "tacz:spas_12", "tacz:m870", "tacz:db_long", "tacz:db_short"), EpicArsenalConfig::validateItemName);
        //步枪
        RIFLE = BUILDER.comment("rifle", "步枪类")
                .defineListAllowEmpty(List.of("rifle"), () -> List.of("tacz:sks_tactical", "tacz:type_81", "tacz:qbz_95", "tacz:ak47", "tacz:hk416d", "tacz:m4a1", "tacz:m16a1", "tacz:hk_g3",
                        "tacz:m16a4", "tacz:aa12", "tacz:qbz_191", "tacz:fn_fal", "tacz:aug", "tacz:g36k", "tacz:scar_h", "tacz:scar_l", "tacz:mk14", "tacz:spr15hb", "tacz:m249", "tacz:rpk",
                        "tacz:fn_evolys"), EpicArsenalConfig::validateItemName);
        //栓动步枪
        BOLT_ACTION = BUILDER.comment("bolt_action", "栓动步枪类")
                .defineListAllowEmpty(List.of("bolt_action"), () -> List.of("tacz:m700", "tacz:m107", "tacz:springfield1873", "tacz:m95", "tacz:ai_awp"), EpicArsenalConfig::validateItemName);
        // 双持手枪
        DUAL_PISTOL = BUILDER.comment("dual_pistol", "双持手枪类")
                .defineListAllowEmpty(List.of("dual_pistol"), () -> List.of("jak:jak_wardens_akimbo", "sfms:inf_x", "sfms:inf_xj", "emxarms:emx_pulsex2", "emxarms:emx_mac100"), EpicArsenalConfig::validateItemName);
        //dual rifle
        DUAL_RIFLE = BUILDER.comment("dual_rifle", "双持步枪类")
                .defineListAllowEmpty(List.of("dual_rifle"), () -> List.of("sfms:ats15mod", "erode:ats15mod_isaac", "eos:eos_m_57cw_t2x2"), EpicArsenalConfig::validateItemName);
        //launcher
        LAUNCHER = BUILDER.comment("launcher", "火箭筒类")
                .defineListAllowEmpty(List.of("launcher"), () -> List.of("tacz:rpg7"), EpicArsenalConfig::validateItemName);
        //minigun
        MINIGUN = BUILDER.comment("minigun", "加特林类")
                .defineListAllowEmpty(List.of("minigun"), () -> List.of("tacz:minigun"), EpicArsenalConfig::validateItemName);
        BUILDER.pop();
        SPEC = BUILDER.build();
        // Pairs each config value with its style, for example the list under "bolt_action" with
        // GunStyles.BOLT_ACTION.
        stylesMap = Map.of(PISTOL, GunStyles.PISTOL, RIFLE, GunStyles.RIFLE, SHOTGUN, GunStyles.SHOTGUN, BOLT_ACTION, GunStyles.BOLT_ACTION, DUAL_PISTOL, GunStyles.DUAL_PISTOL, DUAL_RIFLE, GunStyles.DUAL_RIFLE, LAUNCHER, GunStyles.LAUNCHER, MINIGUN, GunStyles.MINIGUN);
    }

    /**
     * Only checks the element type. Any String passes, including one that names no real item,
     * while a number or nested list is rejected.
     */
    private static boolean validateItemName(final Object obj) {
        return obj instanceof String;
    }

}
