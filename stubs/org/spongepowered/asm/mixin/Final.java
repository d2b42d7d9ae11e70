// Stand-in for Mixin's @Final; classes are not woven here.
package org.spongepowered.asm.mixin;

public @interface Final {}
