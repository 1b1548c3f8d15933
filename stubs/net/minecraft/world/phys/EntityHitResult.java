/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    public final Entity entity;

    public EntityHitResult(Entity entity) {
        this.entity = entity;
    }
}
