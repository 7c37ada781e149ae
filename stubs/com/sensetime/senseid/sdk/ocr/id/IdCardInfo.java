// Stand-in for SenseID OCR SDK (com.sensetime.senseid): the fields read off an ID card (filled in by the tester).
package com.sensetime.senseid.sdk.ocr.id;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * side: 1 front, 2 back, 0 both. Setters return this so a test can build one in a line.
 */
public class IdCardInfo {

    public enum ImageType { NORMAL, PHOTOCOPY, REPRODUCTION, UNKNOWN }

    private final int side;
    private String name, gender, nation, birthdayYear, birthdayMonth, birthdayDay, address, number, authority, timeLimit;
    private Bitmap frontImage, backImage;
    private ImageType frontImageType = ImageType.NORMAL, backImageType = ImageType.NORMAL;
    private Rect nameRect, numberRect, photoRect;

    public IdCardInfo(int side) {
        this.side = side;
    }

    public IdCardInfo front(String name, String gender, String nation, String year, String month, String day, String address, String number) {
        this.name = name;
        this.gender = gender;
        this.nation = nation;
        this.birthdayYear = year;
        this.birthdayMonth = month;
        this.birthdayDay = day;
        this.address = address;
        this.number = number;
        return this;
    }

    public IdCardInfo back(String authority, String timeLimit) {
        this.authority = authority;
        this.timeLimit = timeLimit;
        return this;
    }

    public IdCardInfo images(Bitmap front, Bitmap back) {
        this.frontImage = front;
        this.backImage = back;
        return this;
    }

    public IdCardInfo rects(Rect name, Rect number, Rect photo) {
        this.nameRect = name;
        this.numberRect = number;
        this.photoRect = photo;
        return this;
    }

    public IdCardInfo imageTypes(ImageType front, ImageType back) {
        this.frontImageType = front;
        this.backImageType = back;
        return this;
    }

    public int getSide() { return side; }
    public String getName() { return name; }
    public String getGender() { return gender; }
    public String getNation() { return nation; }
    public String getBirthdayYear() { return birthdayYear; }
    public String getBirthdayMonth() { return birthdayMonth; }
    public String getBirthdayDay() { return birthdayDay; }
    public String getAddress() { return address; }
    public String getNumber() { return number; }
    public String getAuthority() { return authority; }
    public String getTimeLimit() { return timeLimit; }
    public Bitmap getFrontImage() { return frontImage; }
    public Bitmap getBackImage() { return backImage; }
    public ImageType getFrontImageType() { return frontImageType; }
    public ImageType getBackImageType() { return backImageType; }
    public Rect getNameRect() { return nameRect; }
    public Rect getNumberRect() { return numberRect; }
    public Rect getPhotoRect() { return photoRect; }
}
