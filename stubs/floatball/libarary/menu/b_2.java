// Stands in for the float-ball library floatball.libarary (ProGuard name of FloatMenuCfg): the menu's size and its items' size.
package floatball.libarary.menu;

public class b_2 {
    public final int size, itemSize;

    public b_2(int size, int itemSize) {
        this.size = size;
        this.itemSize = itemSize;
    }
}
