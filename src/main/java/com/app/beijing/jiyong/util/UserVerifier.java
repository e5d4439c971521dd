package com.app.beijing.jiyong.util;

import com.app.beijing.jiyong.model.User;

/**
 * Whether the current user's real name is verified (verify 1).
 */
public class UserVerifier {

    public static boolean isVerified() {
        // Only 1 counts; rejected (2) and under review (3) both return false.
        return User.getInstance().verify == 1;
    }
}
