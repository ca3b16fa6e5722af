package dalmevan.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import dalmevan.api.SelectionMode;

/**
 * Calculates virtual positions based on SelectionMode:
 * - 1D: Fixes 2 coordinates on a line
 * - 2D: Fixes 1 coordinate on a plane
 * - 3D: Free in space, adjusts distance
 */
public class VirtualPositionCalculator {
    
    /**
     * Calculate virtual position based on selection mode and ray casting
     *
     * @param firstPos First selected block position
     * @param mode Selection mode (1D, 2D, or 3D)
     * @param maxDistance Maximum distance for ray casting
     * @return Virtual position or null if no valid position
     */
    public static BlockPos calculateVirtualPosition(BlockPos firstPos, SelectionMode mode, double maxDistance) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || firstPos == null) {
            return null;
        }
        
        Entity player = mc.f_91074_;
        
        // Get player's crosshair ray
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 endPos = eyePos.m_82549_(lookVec.m_82490_(maxDistance));
        
        // Calculate based on mode
        return switch (mode) {
            case MODE_1D -> calculateFor1D(firstPos, eyePos, endPos);
            case MODE_2D -> calculateFor2D(firstPos, eyePos, endPos);
            case MODE_3D, MODE_3D_OPENBOX -> calculateFor3D(firstPos, eyePos, endPos);
            default -> null;
        };
    }
    
    /**
     * 1D Mode: Moves along the dominant axis of the ray, keeps the other two coordinates fixed
     *
     * @param first First block position (determines the fixed coordinates)
     * @param rayStart Ray start position (eye position)
     * @param rayEnd Ray end position (far point)
     * @return Virtual position on the line through the first block along the dominant axis
     */
    private static BlockPos calculateFor1D(BlockPos first, Vec3 rayStart, Vec3 rayEnd) {
        // Not normalized: t = 0 is the eye, t = 1 the ray's end
        Vec3 direction = rayEnd.m_82546_(rayStart);
        
        // Determine which axis has the largest change
        double absDx = Math.abs(direction.f_82479_);
        double absDy = Math.abs(direction.f_82480_);
        double absDz = Math.abs(direction.f_82481_);
        
        if (absDx >= absDy && absDx >= absDz) {
            // Fix Y and Z, move along X: the ray point closest to that line
            double targetY = first.m_123342_() + 0.5, targetZ = first.m_123343_() + 0.5;
            double t = Math.max(0, ((targetY - rayStart.f_82480_) * direction.f_82480_ + (targetZ - rayStart.f_82481_) * direction.f_82481_)
                    / (direction.f_82480_ * direction.f_82480_ + direction.f_82481_ * direction.f_82481_));
            if (!(t <= 1)) t = 1; // parallel to the line (NaN) or meeting it past the ray's end
            Vec3 intersection = rayStart.m_82549_(direction.m_82490_(t));
            return new BlockPos((int) Math.floor(intersection.f_82479_), first.m_123342_(), first.m_123343_());
        } else if (absDy >= absDx && absDy >= absDz) {
            // Fix X and Z, move along Y: the ray point closest to that line
            double targetX = first.m_123341_() + 0.5, targetZ = first.m_123343_() + 0.5;
            double t = Math.max(0, ((targetX - rayStart.f_82479_) * direction.f_82479_ + (targetZ - rayStart.f_82481_) * direction.f_82481_)
                    / (direction.f_82479_ * direction.f_82479_ + direction.f_82481_ * direction.f_82481_));
            if (!(t <= 1)) t = 1; // parallel to the line (NaN) or meeting it past the ray's end
            Vec3 intersection = rayStart.m_82549_(direction.m_82490_(t));
            return new BlockPos(first.m_123341_(), (int) Math.floor(intersection.f_82480_), first.m_123343_());
        } else {
            // Fix X and Y, move along Z: the ray point closest to that line
            double targetX = first.m_123341_() + 0.5, targetY = first.m_123342_() + 0.5;
            double t = Math.max(0, ((targetX - rayStart.f_82479_) * direction.f_82479_ + (targetY - rayStart.f_82480_) * direction.f_82480_)
                    / (direction.f_82479_ * direction.f_82479_ + direction.f_82480_ * direction.f_82480_));
            if (!(t <= 1)) t = 1; // parallel to the line (NaN) or meeting it past the ray's end
            Vec3 intersection = rayStart.m_82549_(direction.m_82490_(t));
            return new BlockPos(first.m_123341_(), first.m_123342_(), (int) Math.floor(intersection.f_82481_));
        }
    }
    
    /**
     * 2D Mode: Intersect ray with plane (X, Y, or Z coordinate is fixed)
     *
     * @param first First block position (determines fixed plane)
     * @param rayStart Ray start position (eye position)
     * @param rayEnd Ray end position (far point)
     * @return Virtual position on the plane
     */
    private static BlockPos calculateFor2D(BlockPos first, Vec3 rayStart, Vec3 rayEnd) {
        // In 2D mode, find intersection of ray with a plane
        Vec3 direction = rayEnd.m_82546_(rayStart).m_82541_();
        
        // Determine which axis has the largest change (mark that one: the plane the ray crosses most directly)
        double absDx = Math.abs(direction.f_82479_);
        double absDy = Math.abs(direction.f_82480_);
        double absDz = Math.abs(direction.f_82481_);
        
        // Mark X coordinate (plane parallel to YZ with constant X)
        if (absDx >= absDy && absDx >= absDz) {
            return projectToPlaneYZ(first, rayStart, direction);
        }
        // Mark Y coordinate (plane parallel to XZ with constant Y)
        else if (absDy >= absDx && absDy >= absDz) {
            return projectToPlaneXZ(first, rayStart, direction);
        }
        // Mark Z coordinate (plane parallel to XY with constant Z)
        else {
            return projectToPlaneXY(first, rayStart, direction);
        }
    }
    
    /**
     * 3D Mode: Free 3D positioning along the ray
     * Projects the first block onto the ray and extends beyond it
     *
     * @param first First block position
     * @param rayStart Ray start position (eye position)
     * @param rayEnd Ray end position (far point)
     * @return Virtual position in 3D space along the ray
     */
    private static BlockPos calculateFor3D(BlockPos first, Vec3 rayStart, Vec3 rayEnd) {
        // In 3D mode, continue in the direction of the ray from first position
        Vec3 direction = rayEnd.m_82546_(rayStart).m_82541_();
        
        // Start from the first block position
        Vec3 firstVec3 = Vec3.m_82512_(first);
        
        // Project first position onto the ray to get the distance
        Vec3 toFirst = firstVec3.m_82546_(rayStart);
        double projectedDistance = Math.max(0, toFirst.m_82526_(direction));
        
        // Extend further by the distance from the eye to the first block's center
        double blockStepSize = firstVec3.m_82554_(rayStart);
        double distance = projectedDistance + blockStepSize;
        
        // Calculate the virtual position
        Vec3 intersection = rayStart.m_82549_(direction.m_82490_(distance));
        
        return new BlockPos(
            (int) Math.floor(intersection.f_82479_),
            (int) Math.floor(intersection.f_82480_),
            (int) Math.floor(intersection.f_82481_)
        );
    }
    
    /**
     * Project ray onto plane parallel to YZ (fixed X coordinate)
     */
    private static BlockPos projectToPlaneYZ(BlockPos first, Vec3 rayStart, Vec3 direction) {
        if (Math.abs(direction.f_82479_) < 0.001) {
            // Ray is parallel to the plane
            return new BlockPos(first.m_123341_(), (int) Math.floor(rayStart.f_82480_), (int) Math.floor(rayStart.f_82481_));
        }
        
        // Calculate distance to plane (use block center)
        double t = Math.max(0, ((first.m_123341_() + 0.5) - rayStart.f_82479_) / direction.f_82479_);
        Vec3 intersection = rayStart.m_82549_(direction.m_82490_(t));
        
        return new BlockPos(first.m_123341_(), (int) Math.floor(intersection.f_82480_), (int) Math.floor(intersection.f_82481_));
    }
    
    /**
     * Project ray onto plane parallel to XZ (fixed Y coordinate)
     */
    private static BlockPos projectToPlaneXZ(BlockPos first, Vec3 rayStart, Vec3 direction) {
        if (Math.abs(direction.f_82480_) < 0.001) {
            // Ray is parallel to the plane
            return new BlockPos((int) Math.floor(rayStart.f_82479_), first.m_123342_(), (int) Math.floor(rayStart.f_82481_));
        }
        
        // Calculate distance to plane (use block center)
        double t = Math.max(0, ((first.m_123342_() + 0.5) - rayStart.f_82480_) / direction.f_82480_);
        Vec3 intersection = rayStart.m_82549_(direction.m_82490_(t));
        
        return new BlockPos((int) Math.floor(intersection.f_82479_), first.m_123342_(), (int) Math.floor(intersection.f_82481_));
    }
    
    /**
     * Project ray onto plane parallel to XY (fixed Z coordinate)
     */
    private static BlockPos projectToPlaneXY(BlockPos first, Vec3 rayStart, Vec3 direction) {
        if (Math.abs(direction.f_82481_) < 0.001) {
            // Ray is parallel to the plane
            return new BlockPos((int) Math.floor(rayStart.f_82479_), (int) Math.floor(rayStart.f_82480_), first.m_123343_());
        }
        
        // Calculate distance to plane (use block center)
        double t = Math.max(0, ((first.m_123343_() + 0.5) - rayStart.f_82481_) / direction.f_82481_);
        Vec3 intersection = rayStart.m_82549_(direction.m_82490_(t));
        
        return new BlockPos((int) Math.floor(intersection.f_82479_), (int) Math.floor(intersection.f_82480_), first.m_123343_());
    }
}
