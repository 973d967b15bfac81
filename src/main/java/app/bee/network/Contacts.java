/*
 * Holds one contact as three Strings, number, name and image, through plain getters and setters
 * with no checks.
 */
package app.bee.network;

public class Contacts {
    /**
     * Capitalized field names let each setter assign without this, because the parameter name
     * differs in case.
     */
    private String ContactNumber;
    private String ContactName;
    private String ContactImage;

    public String getContactImage() {
        return ContactImage;
    }

    public void setContactImage(String contactImage) {
        ContactImage = contactImage;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }
}
