// Minecraft stand-in.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42416_ = new Item("iron_ingot");
    public static final Item f_42417_ = new Item("gold_ingot");
    public static final Item f_42415_ = new Item("diamond");
    public static final Item f_42419_ = new Item("netherite_scrap");
    public static final Item f_42584_ = new Item("ender_pearl");
}
