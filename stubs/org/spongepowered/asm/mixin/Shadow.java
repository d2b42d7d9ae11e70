// Stand-in for Mixin's @Shadow; classes are not woven here.
package org.spongepowered.asm.mixin;

public @interface Shadow {}
