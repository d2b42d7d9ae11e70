// Stand-in for Forge's mod loading context: a mod's bus and its configs, kept in config/<modid>-<type>.toml.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private final String modId;
    private final EventBus modEventBus = new EventBus();
    private final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public FMLJavaModLoadingContext(String modId) {
        this.modId = modId;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(type, spec);
    }

    public EventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * Configs load only when this is called; Forge loads them itself while mods are loading.
     */
    public void loadConfigs(Path configDir) {
        configs.forEach((type, spec) -> spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml")));
    }
}
