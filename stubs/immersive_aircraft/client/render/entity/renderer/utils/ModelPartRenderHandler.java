// Stand-in for Immersive Aircraft's ModelPartRenderHandler: an animation for each named model part.
package immersive_aircraft.client.render.entity.renderer.utils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Matrix4f;

public class ModelPartRenderHandler<T> {
    private final Map<String, Animation<T>> parts = new LinkedHashMap<>();

    public ModelPartRenderHandler<T> add(String part, Animation<T> animation) {
        parts.put(part, animation);
        return this;
    }

    /** Applies each part's animation to a pushed copy of the pose and hands that transform to draw. */
    public void animate(T entity, float yaw, float partialTick, PoseStack pose, BiConsumer<String, Matrix4f> draw) {
        parts.forEach((part, animation) -> {
            pose.pushPose();
            animation.apply(entity, yaw, partialTick, pose);
            draw.accept(part, pose.last());
            pose.popPose();
        });
    }

    public interface Animation<T> {
        void apply(T entity, float yaw, float partialTick, PoseStack pose);
    }
}
