package com.cytelix.nrm.ui.main.community.ui.groups;

/**
 * The sender stored with each group chat message: the user's id, name and picture URL.
 */
public class User {
    private String user_id;
    private String name;
    private String picture;

    /**
     * The empty constructor lets code that builds objects by reflection create a User before
     * setting its fields.
     */
    public User() {
    }

    public User(String user_id, String name, String picture) {
        this.user_id = user_id;
        this.name = name;
        this.picture = picture;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
