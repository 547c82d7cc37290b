// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    public int damage;

    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    public int getDamageValue() { return damage; }
    public int getMaxDamage() { return item.maxDamage(); }

    /**
     * Unlike Minecraft, this only adds to damage: the stack never breaks, onBreak is never called
     * and Unbreaking is not applied.
     */
    public void hurtAndBreak(int amount, net.minecraft.server.level.ServerLevel level,
            net.minecraft.world.entity.LivingEntity entity, java.util.function.Consumer<Item> onBreak) {
        damage += amount;
    }
}
