// Stand-in for Epic Fight's StaticAnimation: a pose clip of an armature, read from its file when played.
package yesman.epicfight.api.animation.types;

import com.google.gson.JsonElement;

import net.minecraft.server.packs.resources.ResourceManager;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.model.Armature;

public class StaticAnimation {
    private final boolean isRepeat;
    private final AnimationAccessor<? extends StaticAnimation> accessor;
    private final Armature armature;

    public StaticAnimation(boolean isRepeat, AnimationAccessor<? extends StaticAnimation> accessor, Armature armature) {
        this.isRepeat = isRepeat;
        this.accessor = accessor;
        this.armature = armature;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public JsonElement loadClip() {
        JsonElement clip = ResourceManager.readJson("assets", "animmodels/animations", accessor.registryName());
        if (clip == null) throw new IllegalStateException("No animation clip for " + accessor);
        return clip;
    }
}
