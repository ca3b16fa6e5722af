// Stand-in for LWJGL's GLFW binding (no window or mouse here): keeps the cursor position the runner sets.
package org.lwjgl.glfw;

import java.util.HashMap;
import java.util.Map;

public class GLFW {
    private static final Map<Long, double[]> CURSORS = new HashMap<>();

    public static void glfwGetCursorPos(long window, double[] x, double[] y) {
        double[] position = CURSORS.getOrDefault(window, new double[2]);
        x[0] = position[0];
        y[0] = position[1];
    }

    public static void glfwSetCursorPos(long window, double x, double y) {
        CURSORS.put(window, new double[]{x, y});
    }
}
