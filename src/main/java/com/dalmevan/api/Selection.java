package dalmevan.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

/**
 * Реализация выделения области
 */
public class Selection {
    /**
     * Corners are stored as given, in any order; getMin and getMax normalise them. Both
     * dereference first and second, so neither may be null.
     */
    private final BlockPos first;
    private final BlockPos second;
    private final SelectionMode mode;
    
    public Selection(BlockPos first, BlockPos second) {
        this(first, second, SelectionMode.MODE_3D);
    }
    
    public Selection(BlockPos first, BlockPos second, SelectionMode mode) {
        this.first = first;
        this.second = second;
        // A null mode falls back to MODE_3D, the same default as the two-argument constructor.
        this.mode = mode != null ? mode : SelectionMode.MODE_3D;
    }
    
    public BlockPos getFirst() {
        return first;
    }
    
    public BlockPos getSecond() {
        return second;
    }
    
    public SelectionMode getMode() {
        return mode;
    }
    
    public BlockPos getMin() {
        return new BlockPos(
            Math.min(first.m_123341_(), second.m_123341_()),
            Math.min(first.m_123342_(), second.m_123342_()),
            Math.min(first.m_123343_(), second.m_123343_())
        );
    }
    
    public BlockPos getMax() {
        return new BlockPos(
            Math.max(first.m_123341_(), second.m_123341_()),
            Math.max(first.m_123342_(), second.m_123342_()),
            Math.max(first.m_123343_(), second.m_123343_())
        );
    }
    
    /**
     * Block corners are inclusive, so the box extends to max + 1. Example: (0,0,0) and (2,0,1)
     * give x 0..3, y 0..1, z 0..2.
     */
    public AABB getAABB() {
        BlockPos min = getMin();
        BlockPos max = getMax();
        return new AABB(min.m_123341_(), min.m_123342_(), min.m_123343_(),
                        max.m_123341_() + 1, max.m_123342_() + 1, max.m_123343_() + 1);
    }
    
    /**
     * Inclusive extents multiplied in int arithmetic: the example above gives 3*1*2 = 6. Very
     * large extents wrap.
     */
    public int getVolume() {
        BlockPos min = getMin();
        BlockPos max = getMax();
        return (max.m_123341_() - min.m_123341_() + 1) *
               (max.m_123342_() - min.m_123342_() + 1) *
               (max.m_123343_() - min.m_123343_() + 1);
    }
    
    /**
     * Does not check containment: a position outside the box that shares any face coordinate also
     * returns true. If any extent is 1, every inside position counts as shell.
     */
    public boolean isOuterShell(BlockPos pos) {
        BlockPos min = getMin();
        BlockPos max = getMax();
        
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        
        boolean onMinX = x == min.m_123341_();
        boolean onMaxX = x == max.m_123341_();
        boolean onMinY = y == min.m_123342_();
        boolean onMaxY = y == max.m_123342_();
        boolean onMinZ = z == min.m_123343_();
        boolean onMaxZ = z == max.m_123343_();
        
        return onMinX || onMaxX || onMinY || onMaxY || onMinZ || onMaxZ;
    }
    
    /**
     * Like isOuterShell but ignores y, so floor and ceiling interiors are not counted.
     */
    public boolean isWallOnly(BlockPos pos) {
        BlockPos min = getMin();
        BlockPos max = getMax();
        
        int x = pos.m_123341_();
        int z = pos.m_123343_();
        
        boolean onMinX = x == min.m_123341_();
        boolean onMaxX = x == max.m_123341_();
        boolean onMinZ = z == min.m_123343_();
        boolean onMaxZ = z == max.m_123343_();
        
        return onMinX || onMaxX || onMinZ || onMaxZ;
    }
}
