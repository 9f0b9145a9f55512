/*
 * Holds one contact, filled through setters and read by GirlListAdapter through getters. The
 * string fields stay null and imageIndex stays 0 until set, and appId has a setter but no getter.
 */
package model;

/** One contact read from girl.json; imageIndex (1 to 4) picks the country picture. */
public class GirlContact {
    private String appId;
    private String name;
    /**
     * Kept as a String, so a value such as "24" goes straight to setText.
     */
    private String age;
    private String location;
    private String relation;
    private String mobileNumber;
    /**
     * Stays 0 unless set; GirlListAdapter subtracts one, so an unset index makes binding read
     * index -1 and throw.
     */
    private int imageIndex;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }
}
