/*
 * Serializable holder for one profile, so a whole entry can travel as a single Intent extra.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Guide;

import java.io.Serializable;

public class GuideItem implements Serializable {
    private String title;
    /**
     * Kept as text; GuideFragment parses it with Float.parseFloat, so it must hold a number such
     * as "3.5".
     */
    private String rating;
    private String city;
    /**
     * Drawable resource id, passed straight to ImageView.setImageResource.
     */
    private int imageRes;
    private String age;
    private String number;
    /**
     * There are no setters, so every value is fixed here.
     */
    public GuideItem(String title, String rating, String city,int imageRes,String age,String number) {
        this.title = title;
        this.rating = rating;
        this.city=city;
        this.imageRes = imageRes;
        this.age = age;
        this.number = number;

    }
    public String getAge(){
        return age;
    }
    public String getCity(){
        return city;
    }
    public String getNumber(){return number;}
    public int getImageRes() {
        return imageRes;
    }
    public String getTitle() {
        return title;
    }
    public String getRating() {
        return rating;
    }
}
