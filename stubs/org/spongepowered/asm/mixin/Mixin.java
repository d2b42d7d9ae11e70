// Stand-in for Mixin's @Mixin; classes are not woven here.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();

    boolean remap() default true;
}
