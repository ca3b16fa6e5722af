/*
 * Holds two corner block positions with a mode and fill style, and derives from them the ordered
 * corners, a world box, the block count and two shape tests. Each derived method recomputes getMin
 * and getMax from the raw corners, so the corners may be given in either order.
 */
package com.dalmevan.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

/**
 * Реализация выделения области
 */
public class Selection {
    private final BlockPos first;
    private final BlockPos second;
    private final SelectionMode mode;
    private final FillStyle fillStyle;
    
    public Selection(BlockPos first, BlockPos second) {
        this(first, second, SelectionMode.MODE_3D);
    }
    
    public Selection(BlockPos first, BlockPos second, SelectionMode mode) {
        this(first, second, mode, FillStyle.SOLID);
    }
    
    public Selection(BlockPos first, BlockPos second, SelectionMode mode, FillStyle fillStyle) {
        this.first = first;
        this.second = second;
        // A null mode falls back to MODE_3D, so getMode never returns null; the fill style is
        // stored as given.
        this.mode = mode != null ? mode : SelectionMode.MODE_3D;
        this.fillStyle = fillStyle;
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
    
    public FillStyle getFillStyle() {
        return fillStyle;
    }
    
    /**
     * Takes the per-axis minimum, so corners (4,10,-2) and (1,12,3) give (1,10,-2), and getMax
     * gives (4,12,3).
     */
    public BlockPos getMin() {
        return new BlockPos(
            Math.min(first.getX(), second.getX()),
            Math.min(first.getY(), second.getY()),
            Math.min(first.getZ(), second.getZ())
        );
    }
    
    public BlockPos getMax() {
        return new BlockPos(
            Math.max(first.getX(), second.getX()),
            Math.max(first.getY(), second.getY()),
            Math.max(first.getZ(), second.getZ())
        );
    }
    
    /**
     * Adds 1 to each max coordinate because a block at x spans x to x+1, so a one-block selection
     * at (5,5,5) becomes the box 5..6 on every axis.
     */
    public AABB getAABB() {
        BlockPos min = getMin();
        BlockPos max = getMax();
        return new AABB(min.getX(), min.getY(), min.getZ(),
                        max.getX() + 1, max.getY() + 1, max.getZ() + 1);
    }
    
    /**
     * Counts blocks inclusively per axis, in int arithmetic: corners (0,0,0) and (2,1,3) give
     * 3*2*4 = 24.
     */
    public int getVolume() {
        BlockPos min = getMin();
        BlockPos max = getMax();
        return (max.getX() - min.getX() + 1) *
               (max.getY() - min.getY() + 1) *
               (max.getZ() - min.getZ() + 1);
    }
    
    /**
     * True when pos shares a coordinate with any of the six bounding faces; it only compares
     * coordinates and does not check that pos is inside the box.
     */
    public boolean isOuterShell(BlockPos pos) {
        BlockPos min = getMin();
        BlockPos max = getMax();
        
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();
        
        boolean onMinX = x == min.getX();
        boolean onMaxX = x == max.getX();
        boolean onMinY = y == min.getY();
        boolean onMaxY = y == max.getY();
        boolean onMinZ = z == min.getZ();
        boolean onMaxZ = z == max.getZ();
        
        return onMinX || onMaxX || onMinY || onMaxY || onMinZ || onMaxZ;
    }
    
    /**
     * Ignores Y, so only the four side walls count: in a 0..2 cube, (1,0,1) lies on the floor and
     * passes isOuterShell but not this test.
     */
    public boolean isWallOnly(BlockPos pos) {
        BlockPos min = getMin();
        BlockPos max = getMax();
        
        int x = pos.getX();
        int z = pos.getZ();
        
        boolean onMinX = x == min.getX();
        boolean onMaxX = x == max.getX();
        boolean onMinZ = z == min.getZ();
        boolean onMaxZ = z == max.getZ();
        
        return onMinX || onMaxX || onMinZ || onMaxZ;
    }
}
