// Stand-in for Epic Fight's ExtendableEnum.
package yesman.epicfight.api.utils;

public interface ExtendableEnum {
    int universalOrdinal();
}
