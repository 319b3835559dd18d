// Minecraft stand-in.
package net.minecraft.world.phys;

public class HitResult {
    public final Vec3 location;

    public HitResult(Vec3 location) { this.location = location; }
}
