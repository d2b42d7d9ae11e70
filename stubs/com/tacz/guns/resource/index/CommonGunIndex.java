// Stand-in for TaCZ's gun index, loaded from a gun-pack JSON object: gun id -> {type, data}.
package com.tacz.guns.resource.index;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tacz.guns.resource.pojo.data.gun.GunData;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike TaCZ, whose index is built from the loaded gun packs, this stub fills one static map from
 * a JSON file given to loadPack.
 */
public class CommonGunIndex {
    private static final Map<String, CommonGunIndex> INDEX = new HashMap<>();

    private String type;
    private GunData data;

    public static void loadPack(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            INDEX.putAll(new Gson().<Map<String, CommonGunIndex>>fromJson(reader, new TypeToken<Map<String, CommonGunIndex>>() {}.getType()));
        }
    }

    public static CommonGunIndex get(ResourceLocation gunId) {
        // An id that was never loaded gives null here, where TaCZ's TimelessAPI lookup gives an
        // empty Optional.
        return INDEX.get(gunId.toString());
    }

    public String getType() {
        return type;
    }

    public GunData getGunData() {
        return data;
    }
}
