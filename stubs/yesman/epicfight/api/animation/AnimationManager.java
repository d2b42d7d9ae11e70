// Stand-in for Epic Fight's AnimationManager: mods name their animations through a builder on its registry event.
package yesman.epicfight.api.animation;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimationManager {
    public static class AnimationRegistryEvent extends Event {
        public void newBuilder(String namespace, Consumer<AnimationBuilder> task) {
            task.accept(new AnimationBuilder(namespace));
        }
    }

    public static class AnimationBuilder {
        private final String namespace;

        AnimationBuilder(String namespace) {
            this.namespace = namespace;
        }

        public <T extends StaticAnimation> AnimationAccessor<T> nextAccessor(String id, Function<AnimationAccessor<T>, T> factory) {
            AnimationAccessor<T> accessor = new AnimationAccessor<>(ResourceLocation.fromNamespaceAndPath(namespace, id));
            accessor.animation = factory.apply(accessor);
            return accessor;
        }
    }

    public static final class AnimationAccessor<T extends StaticAnimation> {
        private final ResourceLocation registryName;
        private T animation;

        AnimationAccessor(ResourceLocation registryName) {
            this.registryName = registryName;
        }

        public ResourceLocation registryName() {
            return registryName;
        }

        public T get() {
            return animation;
        }

        @Override
        public String toString() {
            return registryName.toString();
        }
    }
}
