/*
 * Holds the current user as one process-wide instance and persists it as a single Gson JSON string
 * under one key in private SharedPreferences. load replaces the instance from storage. saveUser
 * marks the user logged in, stores it and installs it. logOut deletes the stored copy, resets to a
 * blank user and opens the login screen. Screens read and write the public fields directly.
 */
package com.app.beijing.jiyong.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.beijing.jiyong.activity.LoginActivity;
import com.google.gson.Gson;

/**
 * The current user, stored as JSON in SharedPreferences. userType 1 is logged in, 0 is not;
 * verify 0 not applied, 1 verified, 2 rejected, 3 under review.
 */
public class User {
    private static final String PREFS = "user";
    private static final String KEY = "user";
    /**
     * Starts as a blank user with userType 0 until MyApplication calls load.
     */
    private static User instance = new User();

    public int id;
    public String token;
    public int userType;
    public int verify;
    public String payment;
    public String phone;
    public String headimgurl;
    public String wallet_number;
    public String userd_wallet;
    public String user_wallet;

    public String getWallet_number() {
        return wallet_number;
    }

    public static User getInstance() {
        return instance;
    }

    public static void load(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        // With no stored JSON, a fresh blank user is installed rather than null.
        instance = json == null ? new User() : new Gson().fromJson(json, User.class);
    }

    public static void saveUser(User user, Context context) {
        // userType is forced to 1 before writing, so the stored copy reads as logged in.
        user.userType = 1;
        // apply writes in the background, but the instance below is replaced at once, so readers
        // in this process see the new user before the write lands.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(user)).apply();
        instance = user;
    }

    public static void logOut(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY).apply();
        instance = new User();
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK; an activity context starts login in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
