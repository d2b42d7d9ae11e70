/*
 * Mod entry point. Its constructor registers EpicArsenalConfig.SPEC as the COMMON config so Forge
 * loads and saves the gun-category lists.
 */
package org.zalnevo.epicarsenal;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(EpicArsenalMod.MOD_ID)
public class EpicArsenalMod {
    public static final String MOD_ID = "epic_arsenal";
    private static final Logger LOGGER = LogUtils.getLogger();

    public EpicArsenalMod(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.COMMON, EpicArsenalConfig.SPEC);
    }


}
