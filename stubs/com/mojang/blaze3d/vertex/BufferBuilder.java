// Blaze3D stand-in.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class BufferBuilder {
    final List<float[]> vertices = new ArrayList<>();
    private float[] vertex;

    /**
     * Ignores mode and format; the real builder lays vertices out by them.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices.clear(); }

    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(new Vector3f(x, y, z));
        vertex = new float[] {position.x, position.y, position.z, 0, 0};
        return this;
    }

    public BufferBuilder m_7421_(float u, float v) { vertex[3] = u; vertex[4] = v; return this; }

    public void m_5752_() { vertices.add(vertex); }
}
