// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    /**
     * A plain array here, whereas Minecraft keeps these flags in synched entity data.
     */
    private final boolean[] sharedFlags = new boolean[8];
    public boolean onGround;
    public Level level;

    protected boolean getSharedFlag(int flag) { return sharedFlags[flag]; }
    protected void setSharedFlag(int flag, boolean value) { sharedFlags[flag] = value; }
    public boolean onGround() { return onGround; }
    public Level level() { return level; }
}
