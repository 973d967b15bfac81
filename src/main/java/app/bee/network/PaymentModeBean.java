/*
 * Immutable row for a payment choice: name, price as a string, an int icon value and a selected
 * flag. The flag is fixed at construction, so changing the selection means building a new
 * instance.
 */
package app.bee.network;

public class PaymentModeBean {
    private String name;
    private String price;
    private int icon;
    private boolean selected;

    public PaymentModeBean(String name, String price, int icon, boolean selected) {
        this.name = name;
        this.price = price;
        this.icon = icon;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }
}
