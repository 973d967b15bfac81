/*
 * Immutable pair of a title and a description, set once in the constructor and only read
 * afterwards.
 */
package app.bee.network;

public class Item {
    private String title;
    private String description;

    public Item(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
