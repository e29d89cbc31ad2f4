/*
 * Holds a user-account response envelope made of a code, a message and a success flag, wrapping a
 * DataBean. The DataBean carries access and refresh tokens with their expiry values, account
 * counts, a mail address, dates and a language string. Both classes implement Serializable and
 * consist only of plain getters and setters.
 */
package com.fenlezo.androidapp.app.settings.model;

import java.io.Serializable;

public class UserModel implements Serializable {

    private String code;
    private DataBean data;
    private String msg;
    /**
     * success is a primitive, so an absent value reads as false, while code, data and msg read as
     * null.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Every field is a String, including the counts and expiry values, so they must be parsed
     * before any comparison: as strings, a count of "10" sorts before "9".
     */
    public static class DataBean implements Serializable {
        private String lang;
        /**
         * The token fields are not transient, so Java serialization of this object writes them out
         * along with the rest of the data.
         */
        private String accessToken;
        /**
         * The expiry values are kept as raw strings and are never parsed or checked here, so any
         * expiry decision has to convert them first.
         */
        private String accessTokenExpireIn;
        private String createTime;
        private String fansCount;
        private String followCount;
        private String id;
        private String loginDate;
        private String mailAddress;
        private String postsCount;
        private String refreshToken;
        private String refreshTokenExpireIn;
        private String updateTime;

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getLang() {
            return lang;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getAccessTokenExpireIn() {
            return accessTokenExpireIn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getFollowCount() {
            return followCount;
        }

        public String getId() {
            return id;
        }

        public String getLoginDate() {
            return loginDate;
        }

        public String getMailAddress() {
            return mailAddress;
        }

        public String getPostsCount() {
            return postsCount;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getRefreshTokenExpireIn() {
            return refreshTokenExpireIn;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAccessTokenExpireIn(String accessTokenExpireIn) {
            this.accessTokenExpireIn = accessTokenExpireIn;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public void setFollowCount(String followCount) {
            this.followCount = followCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLoginDate(String loginDate) {
            this.loginDate = loginDate;
        }

        public void setMailAddress(String mailAddress) {
            this.mailAddress = mailAddress;
        }

        public void setPostsCount(String postsCount) {
            this.postsCount = postsCount;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setRefreshTokenExpireIn(String refreshTokenExpireIn) {
            this.refreshTokenExpireIn = refreshTokenExpireIn;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
