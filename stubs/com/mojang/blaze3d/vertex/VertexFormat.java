// Blaze3D stand-in.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    /**
     * Only QUADS of the real enum's several modes.
     */
    public enum Mode { QUADS }
}
