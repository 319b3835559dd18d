// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Keeps only factory, category, size, tracking range, update interval and id of the real type's
 * settings.
 */
public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    public final MobCategory category;
    public float width, height;
    public int clientTrackingRange, updateInterval;
    public String id;

    private EntityType(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public T create(Level level) { return factory.create(this, level); }

    public static class Builder<T extends Entity> {
        private final EntityType<T> type;

        private Builder(EntityType<T> type) { this.type = type; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(new EntityType<>(factory, category));
        }

        public Builder<T> m_20699_(float width, float height) { type.width = width; type.height = height; return this; }

        public Builder<T> m_20702_(int range) { type.clientTrackingRange = range; return this; }

        public Builder<T> m_20717_(int interval) { type.updateInterval = interval; return this; }

        public EntityType<T> m_20712_(String id) { type.id = id; return type; }
    }
}
