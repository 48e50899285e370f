// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.inventory.meta;

/** The meta of a head: whose head it is. */
public class SkullMeta extends ItemMeta {

    private String owner;

    public String getOwner() {
        return owner;
    }

    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public SkullMeta clone() {
        return (SkullMeta) super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && same(owner, ((SkullMeta) obj).owner);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + (owner == null ? 0 : owner.hashCode());
    }
}
