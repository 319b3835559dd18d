// Minecraft stand-in.
package net.minecraft.client.renderer;

public class GameRenderer {
    /**
     * A fixed string; the real method returns a shader instance.
     */
    public static String m_172817_() { return "position_tex"; }
}
