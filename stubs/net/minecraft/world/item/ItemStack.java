// Minecraft stand-in.
package net.minecraft.world.item;

public record ItemStack(Item item, int count) {
    public static final ItemStack f_41583_ = new ItemStack(new Item("air"), 0);

    /**
     * Checks the count only, whereas Minecraft also treats a stack of air as empty.
     */
    public boolean m_41619_() { return count <= 0; }

    @Override
    public String toString() { return count + " " + item.name(); }
}
