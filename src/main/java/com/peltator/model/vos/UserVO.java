/*
 * Carries a user's profile between Gson, screens and Android Parcels. Text fields start as empty
 * strings in the no-argument constructor, and the name, birth date, address and phone setters turn
 * blank input into empty strings, so isEmpty and equals treat blank and empty alike. The other
 * constructors take an id string used only to build the profile picture address. equals and
 * hashCode use the same eight values, and parcelling carries seven of them.
 */
package com.peltator.model.vos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class UserVO implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("email")
    private String email;

    @SerializedName("name")
    private String userName;

    @SerializedName("dob")
    private String userDoB;

    @SerializedName("address")
    private String userAddress;

    @SerializedName("phone")
    private String userPhoneNo;

    @SerializedName("lattitude")
    private String lattitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("userProfilePicture")
    private String userProfilePicture;

    @SerializedName("gender")
    private String gender = "";

    /**
     * Every string starts empty and id stays 0, so isEmpty returns true and no getter returns null
     * until a setter stores one.
     */
    public UserVO(){
        this.email = "";
        this.userName = "";
        this.userDoB = "";
        this.userAddress = "";
        this.userPhoneNo = "";
        this.userProfilePicture = "";
        this.gender = "";
        this.lattitude = "";
        this.longitude = "";
    }

    /**
     * The id string only fills the normal-size picture address and is not stored in the int id,
     * which stays 0; lattitude and longitude stay null.
     */
    public UserVO(String email, String userName,
                  String userDoB, String userPhoneNo,
                  String userAddress, String id, String gender){
        this.email = email;
        this.userName = userName;
        this.userDoB = userDoB;
        this.userAddress = userAddress;
        this.userPhoneNo = userPhoneNo;
        this.userProfilePicture = "https://graph.facebook.com/" + id + "/picture?type=normal";
        this.gender = gender;
    }

    /**
     * Same as the seven-argument constructor, but also stores the two coordinates.
     */
    public UserVO(String email, String userName,
                  String userDoB, String userPhoneNo,
                  String userAddress, String id, String gender, String lattitude,
                  String longitude){
        this.email = email;
        this.userName = userName;
        this.userDoB = userDoB;
        this.userAddress = userAddress;
        this.userPhoneNo = userPhoneNo;
        this.lattitude = lattitude;
        this.longitude = longitude;
        this.userProfilePicture = "https://graph.facebook.com/" + id + "/picture?type=normal";
        this.gender = gender;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserVO)) return false;
        UserVO userVO = (UserVO) o;
        // Users match when id and all seven string fields agree, with Objects.equals treating two
        // nulls as equal; coordinates are left out, so two users differing only in location are
        // equal.
        return !(getId() != userVO.getId() ||
                !Objects.equals(getEmail(), userVO.getEmail()) ||
                !Objects.equals(getUserName(), userVO.getUserName()) ||
                !Objects.equals(getUserDoB(), userVO.getUserDoB()) ||
                !Objects.equals(getUserAddress(), userVO.getUserAddress()) ||
                !Objects.equals(getUserPhoneNo(), userVO.getUserPhoneNo()) ||
                !Objects.equals(getUserProfilePicture(), userVO.getUserProfilePicture()) ||
                !Objects.equals(getGender(), userVO.getGender()));
    }

    @Override
    public int describeContents() {
        // None of the written values is a file descriptor, so no content flags are reported.
        return 0;
    }

    public String getEmail() {
        return email;
    }

    public String getGender(){
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getLattitude(){
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserDoB() {
        return userDoB;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoneNo() {
        return userPhoneNo;
    }

    public String getUserProfilePicture(){
        return userProfilePicture;
    }

    /**
     * Builds the large picture address from the id argument, not from any stored field, so it
     * matches getUserProfilePicture only when given the id used at construction.
     */
    public String getUserProfilePictureLarge(String id){
        return  "https://graph.facebook.com/" + id + "/picture?type=large";
    }

    @Override
    public int hashCode() {
        // Hashes exactly the values equals compares, so equal users always share a hash code.
        return Objects.hash(getId(), getEmail(), getUserName(), getUserDoB(),
                getUserAddress(), getUserPhoneNo(), getUserProfilePicture(), getGender());
    }

    /**
     * True only when birth date, phone and address are all empty; any of them being null
     * gives false.
     */
    public boolean isEmpty() {
        try {
            return (userDoB.equals("") && userPhoneNo.equals("") && userAddress.equals(""));
        }
        catch (NullPointerException ne){
            return false;
        }
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender){
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Whitespace-only input such as "   " is stored as "", so isEmpty treats it as empty, while
     * other text keeps its own spaces; a null argument throws NullPointerException from trim.
     */
    public void setUserAddress(String userAddress) {
        if(userAddress.trim().equals("")){
            this.userAddress = "";
        }
        else this.userAddress = userAddress;
    }

    /**
     * Normalises blank input the same way as setUserAddress, and also throws on null.
     */
    public void setUserDoB(String userDoB) {
        if(userDoB.trim().equals("")){
            this.userDoB = "";
        }
        else this.userDoB = userDoB;
    }

    /**
     * Normalises blank input the same way as setUserAddress, and also throws on null.
     */
    public void setUserName(String userName) {
        if(userName.trim().equals("")){
            this.userName = "";
        }
        else this.userName = userName;
    }

    /**
     * Normalises blank input the same way as setUserAddress, and also throws on null.
     */
    public void setUserPhoneNo(String userPhoneNo) {
        if(userPhoneNo.trim().equals("")){
            this.userPhoneNo = "";
        }
        else this.userPhoneNo = userPhoneNo;
    }


    /**
     * Stores the address as given, unlike the constructors, which build it from an id.
     */
    public void setUserProfilePicture(String url){
        this.userProfilePicture = url;
    }

    @Override
    public String toString() {
        return "UserVO{" +
                "id=" + id +
                ", email='" + email + '\'' +
                ", userName='" + userName + '\'' +
                ", userDoB='" + userDoB + '\'' +
                ", userAddress='" + userAddress + '\'' +
                ", userPhoneNo='" + userPhoneNo + '\'' +
                ", lattitude='" + lattitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", userProfilePicture='" + userProfilePicture + '\'' +
                ", gender='" + gender + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings are written in the order the Parcel constructor reads them; id and the
        // coordinates are not written, so a copy read back has id 0 and null coordinates.
        dest.writeString(this.email);
        dest.writeString(this.userName);
        dest.writeString(this.userDoB);
        dest.writeString(this.userAddress);
        dest.writeString(this.userPhoneNo);
        dest.writeString(this.userProfilePicture);
        dest.writeString(this.gender);
    }

    /**
     * Reads the strings back in writeToParcel's order; reordering either side shifts every later
     * field into the wrong slot.
     */
    protected UserVO(Parcel in) {
        this.email = in.readString();
        this.userName = in.readString();
        this.userDoB = in.readString();
        this.userAddress = in.readString();
        this.userPhoneNo = in.readString();
        this.userProfilePicture = in.readString();
        this.gender = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild users from a Parcel
     * and to allocate arrays of them.
     */
    public static final Parcelable.Creator<UserVO> CREATOR = new Parcelable.Creator<UserVO>() {
        @Override
        public UserVO createFromParcel(Parcel source) {
            return new UserVO(source);
        }

        @Override
        public UserVO[] newArray(int size) {
            return new UserVO[size];
        }
    };
}
