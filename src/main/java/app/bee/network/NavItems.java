/*
 * Immutable navigation entry pairing an int icon value with a title, both fixed at construction.
 */
package app.bee.network;

public class NavItems {
    private int icon;
    private String title;

    public NavItems(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
