// Stand-in for Epic Fight's ExtendableEnumManager: one id space across the enums of a kind, names unique.
package yesman.epicfight.api.utils;

import java.util.HashMap;
import java.util.Map;

public class ExtendableEnumManager<T extends ExtendableEnum> {
    private final Map<String, T> byName = new HashMap<>();

    public int assign(T value) {
        if (byName.putIfAbsent(value.toString().toLowerCase(), value) != null) {
            throw new IllegalArgumentException("Enum name " + value + " is already assigned");
        }
        return byName.size() - 1;
    }
}
