// Blaze3D stand-in.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /**
     * A format with no vertex elements.
     */
    public static final VertexFormat f_85817_ = new VertexFormat();
}
